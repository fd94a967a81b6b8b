/*
 * Banner load callback that works down a list of ad units: success passes the view on to the
 * wrapped callback, and failure drops the unit that failed and calls BannerManager.loadAndShow
 * again with the remaining units. The same list object is modified in place by every retry.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adapi.ViewCallback;
import adconfig.AdPlacement;
import banner.BannerManager;
import java.util.List;

public final class BannerRetryCallback implements ViewCallback {
    public final Activity activity;
    /**
     * Each failure shrinks this list by one; List.remove drops only the first entry equal to ad.
     */
    public final List adList;
    public final AdPlacement ad;
    public final String bannerKey;
    public final BannerManager bannerManager;
    public final String placementKey;
    public final ViewCallback delegate;
    public final ViewGroup container;

    public BannerRetryCallback(ViewCallback delegate, List adList, AdPlacement ad, BannerManager bannerManager, Activity activity, String placementKey, String bannerKey, ViewGroup container) {
        this.delegate = delegate;
        this.adList = adList;
        this.ad = ad;
        this.bannerManager = bannerManager;
        this.activity = activity;
        this.placementKey = placementKey;
        this.bannerKey = bannerKey;
        this.container = container;
    }

    @Override
    public final void onLoaded(View banner) {
        // With a null delegate the loaded banner is not reported to anyone.
        if (this.delegate != null) {
            this.delegate.onLoaded(banner);
        }

    }

    @Override
    public final void onFailed() {
        // Drop the failed ad and retry with the remaining ones
        this.adList.remove(this.ad);
        this.bannerManager.loadAndShow(activity, placementKey, bannerKey, this.adList, container, this.delegate);
    }

}
