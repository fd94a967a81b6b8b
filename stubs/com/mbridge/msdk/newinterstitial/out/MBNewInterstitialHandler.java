// Stand-in for Mintegral's new-interstitial SDK (not served here): load reports campaign and resource loaded; show reports shown, then closed.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBNewInterstitialHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        final NewInterstitialListener l = listener;
        if (l == null) {
            return;
        }
        // Never fails, so onResourceLoadFail is never called.
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onLoadCampaignSuccess(ids);
            l.onResourceLoadSuccess(ids);
        });
    }

    public void show() {
        final NewInterstitialListener l = listener;
        if (l == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> l.onAdShow(ids));
        // Never reports onVideoComplete; the reward always marks the view incomplete.
        main.post(() -> l.onAdClose(ids, new RewardInfo(false, "", "")));
    }
}
