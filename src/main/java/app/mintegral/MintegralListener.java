/*
 * Forwards Mintegral interstitial SDK events to the MintegralInterstitialAd that owns this
 * listener. Load success and failure go to the owner's loadCallback; show, show failure and close
 * go to its show callback, with the MINTEGRAL provider where the callback takes one. Callbacks are
 * read from the owner at event time, so they reflect the latest load or show call, and a null one
 * is skipped. The remaining events are only logged.
 */
package app.mintegral;

import android.util.Log;

import adapi.LoadCallback;
import i7.ScreenContent;

import app.ads.AdProvider;

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public final class MintegralListener implements NewInterstitialListener {
    public final MintegralInterstitialAd owner;

    public MintegralListener(MintegralInterstitialAd mintegralInterstitialAd) {
        this.owner = mintegralInterstitialAd;
    }

    @Override
    public final void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        MintegralInterstitialAd owner = this.owner;
        LoadCallback loadCallback = owner.loadCallback;
        if (loadCallback != null) {
            // Passes the owner itself, so the receiver gets the loaded ad and can show it.
            loadCallback.onLoaded(owner);
        }
        Log.d("MintegralInterstitial", "onResourceLoadSuccess: ");
    }

    @Override
    public final void onResourceLoadFail(MBridgeIds mBridgeIds, String message) {
        String logMessage = "onResourceLoadFail: " + message;
        Log.d("MintegralInterstitial", logMessage);
        LoadCallback loadCallback = this.owner.loadCallback;
        if (loadCallback != null) {
            // A null SDK message becomes an empty string here, unlike onShowFail, which forwards
            // the message as it arrived.
            loadCallback.onLoadFailed(message == null ? "" : message);
        }
    }

    @Override
    public final void onAdShow(MBridgeIds mBridgeIds) {
        ScreenContent callback = this.owner.callback;
        if (callback != null) {
            callback.onAdShown(AdProvider.MINTEGRAL);
        }
        Log.d("MintegralInterstitial", "onAdShow: ");
    }

    @Override
    public final void onShowFail(MBridgeIds mBridgeIds, String message) {
        ScreenContent callback = this.owner.callback;
        if (callback != null) {
            callback.onShowFailed(message);
        }
        String logMessage = "onShowFail: " + message;
        Log.d("MintegralInterstitial", logMessage);
    }

    @Override
    public final void onAdClicked(MBridgeIds mBridgeIds) {
        Log.d("MintegralInterstitial", "onAdClicked: ");
    }

    @Override
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        ScreenContent callback = this.owner.callback;
        if (callback != null) {
            // This is the same onAdClosed call that MintegralInterstitialAd.show makes when no
            // handler exists, so callers get one closing signal either way.
            callback.onAdClosed(AdProvider.MINTEGRAL);
        }
        Log.d("MintegralInterstitial", "onAdClose: ");
    }

    @Override
    public final void onVideoComplete(MBridgeIds mBridgeIds) {
        Log.d("MintegralInterstitial", "onVideoComplete: ");
    }

    @Override
    public final void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
        Log.d("MintegralInterstitial", "onLoadCampaignSuccess: ");
    }

    /**
     * This rewarded close and the events below change no state.
     */
    @Override
    public final void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        Log.d("MintegralInterstitial", "onAdCloseWithNIReward: ");
    }

    @Override
    public final void onEndcardShow(MBridgeIds mBridgeIds) {
        Log.d("MintegralInterstitial", "onEndcardShow: ");
    }
}
