// Stand-in for Google Play services Tasks (not served here): maps a successful result to the next task (Task.onSuccessTask).
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
