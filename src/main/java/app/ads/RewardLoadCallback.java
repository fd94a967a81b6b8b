/*
 * Bridges an ad-load result to a plain Runnable. The runnable, if one is given, runs on success
 * and on failure alike, and the outcome is only logged.
 */
package app.ads;

import android.util.Log;

import adunits.AdUnitRequest;
import listeners.AdLoadListener;

public final class RewardLoadCallback implements AdLoadListener {

    public final   Runnable callback;

    public RewardLoadCallback(Runnable callback) {
        this.callback = callback;
    }


    @Override
    public final void onAdFailedToLoad(String unitKey) {
        Runnable callback = this.callback;
        if (callback != null) {
            callback.run();
        }
        Log.d("TAG::", "reward ads onAdFailedToLoad : " + unitKey);
    }

    @Override
    public final void onAdLoaded(AdUnitRequest unit) {
        Runnable callback = this.callback;
        if (callback != null) {
            callback.run();
        }
        Log.d("TAG::", "reward ads onAdLoaded: ");
    }

}
