// Stand-in for Google Play services Tasks (not served here): maps a finished task to a value (Task.continueWith).
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
