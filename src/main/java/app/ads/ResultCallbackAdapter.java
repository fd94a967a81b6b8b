/*
 * Turns one ResultListener result into one of two Kotlin callbacks: a null ResultError means
 * success and calls onSuccessListener with no arguments, while a non-null error is passed to
 * onErrorListener.
 */
package app.ads;

import results.ResultError;
import results.ResultListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter implements ResultListener {
    public final Function1 onErrorListener;
    public final Function0 onSuccessListener;

    public ResultCallbackAdapter(Function0 onSuccessListener, Function1 onErrorListener) {
        this.onErrorListener = onErrorListener;
        this.onSuccessListener = onSuccessListener;
    }

    @Override
    public final void onResult(ResultError resultAd) {
        Function1 errorListener = onErrorListener;
        Function0 successListener = onSuccessListener;
        // Exactly one listener runs per result; neither is null-checked, so both must be supplied.
        if (resultAd != null) {
            errorListener.invoke(resultAd);
        } else {
            successListener.invoke();
        }
    }
}
