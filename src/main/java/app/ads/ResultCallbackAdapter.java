package app.ads;

import results.ResultError;
import results.ResultListener;
import xk.a_2;
import xk.b_2;

/**
 * Routes one result to either the error listener or the success listener.
 */
public final class ResultCallbackAdapter implements ResultListener {
    public final b_2 onErrorListener;
    public final a_2 onSuccessListener;

    public ResultCallbackAdapter(a_2 onSuccessListener, b_2 onErrorListener) {
        this.onErrorListener = onErrorListener;
        this.onSuccessListener = onSuccessListener;
    }

    /**
     * A non-null error goes to onErrorListener and null goes to onSuccessListener. Neither
     * listener is null-checked.
     */
    @Override
    public final void onResult(ResultError resultAd) {
        b_2 errorListener = onErrorListener;
        a_2 successListener = onSuccessListener;
        if (resultAd != null) {
            errorListener.invoke(resultAd);
        } else {
            successListener.invoke();
        }
    }
}
