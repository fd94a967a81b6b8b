/*
 * Wraps one AdMob interstitial unit behind the app's load and show contract. load starts an
 * asynchronous AdMob request and returns at once. The callback later receives this object once the
 * ad field is set, or it receives the error message. show must come after a successful load, and
 * it hands full-screen events to FullScreenCallback.
 */
package admob;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.BrushCallback;
import ads.FullScreenCallback;
import i7.ScreenContent;
import i7.ScreenLauncher;
import interstitial.InterstitialHolder;

/** AdMob interstitial of one unit id; show events reach the listener through FullScreenCallback type 1. */
public final class AdmobInterstitialAd extends InterstitialHolder implements ScreenLauncher {

    public AdmobInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public ScreenLauncher load(Activity activity, BrushCallback callback) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The ad is stored before the callback runs, so a callback that shows the ad at
                // once finds it loaded.
                ad = interstitialAd;
                callback.onLoaded(AdmobInterstitialAd.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                callback.onLoadFailed(error.getMessage());
            }
        });
        // Returns before the ad arrives; the caller must wait for the callback before calling
        // show.
        return this;
    }

    @Override
    public void show(Activity activity, ScreenContent callback) {
        // The listener is stored before the null check, so a show without a loaded ad still
        // reports its failure through that listener.
        listener = callback;
        InterstitialAd loaded = ad;
        if (loaded == null) {
            callback.onAdFailed("Ad was not loaded");
            return;
        }
        loaded.setFullScreenContentCallback(new FullScreenCallback(this, activity));
        loaded.show(activity);
    }
}
