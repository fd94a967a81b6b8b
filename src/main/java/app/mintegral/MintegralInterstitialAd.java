/*
 * Wraps one Mintegral interstitial placement as a ScreenLauncher. load builds an
 * MBNewInterstitialHandler for the placement and unit ids, routes its events through a
 * MintegralListener and starts loading. show later plays the ad and keeps the caller's callback
 * for that listener. Both callbacks live in fields the listener reads, and show must follow load
 * for anything to be displayed.
 */
package app.mintegral;

import android.app.Activity;
import android.util.Log;

import adapi.LoadCallback;
import i7.ScreenContent;
import i7.ScreenLauncher;

import app.ads.AdProvider;
import ads.BrushCallback;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;

public final class MintegralInterstitialAd implements ScreenLauncher {
    public ScreenContent callback;
    public MBNewInterstitialHandler handler;
    public LoadCallback loadCallback;
    public final String placementId;
    public final String unitId;

    public MintegralInterstitialAd(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    @Override
    public final ScreenLauncher load(Activity activity, BrushCallback loadCallback) {
        String str = "Load ads mintegral " + this + " " + this.unitId + " " + this.placementId;
        Log.d("MintegralInterstitial", str);
        this.loadCallback = loadCallback;
        MBNewInterstitialHandler mBNewInterstitialHandler = new MBNewInterstitialHandler(activity, this.placementId, this.unitId);
        this.handler = mBNewInterstitialHandler;
        // The listener is attached before load is called, so no load result is missed.
        mBNewInterstitialHandler.setInterstitialVideoListener(new MintegralListener(this));
        MBNewInterstitialHandler mBNewInterstitialHandler2 = this.handler;
        if (mBNewInterstitialHandler2 != null) {
            mBNewInterstitialHandler2.load();
        }
        return this;
    }

    @Override
    public final void show(Activity activity, ScreenContent callback) {
        MBNewInterstitialHandler mBNewInterstitialHandler = this.handler;
        if (mBNewInterstitialHandler != null) {
            // The callback is stored before show so that the listener's onAdShow and onAdClose
            // reach this caller; a new show replaces the previous callback.
            this.callback = callback;
            mBNewInterstitialHandler.show();
        } else {
            // Nothing was loaded, so report the ad as closed right away.
            callback.onAdClosed(AdProvider.MINTEGRAL);
        }
    }
}
