/*
 * Listener that binds a loaded native ad into a given NativeAdView. When the current source fails,
 * it falls through the remaining placements one at a time. Each retry makes a new binder that
 * shares the same mutable list, so removals add up. This continues until NativeLoader.pickNext
 * finds nothing or createAd returns null, and then the view is hidden.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.veltelix.ads.NativeAdView;

import java.util.List;

import adconfig.AdPlacement;
import kotlin.jvm.internal.Intrinsics;
import listeners.NativeAd;
import listeners.NativeAdListener;
import nativeloading.NativeLoader;

public final class NativeAdBinder implements NativeAdListener {

    public final   NativeAdView nativeAdView;
    /**
     * Mutated in place by tryNext and handed on to the next binder, so the caller's list shrinks
     * as placements fail.
     */
    public final   List adsList;
    public final   AdPlacement config;
    public final   NativeLoader manager;
    public final   Context context;

    public NativeAdBinder(NativeAdView nativeAdView, List adsList, AdPlacement config, NativeLoader manager, Context context) {
        this.nativeAdView = nativeAdView;
        this.adsList = adsList;
        this.config = config;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "view");
        NativeAdView view = this.nativeAdView;

        nativeAd.bindTo(view);
    }

    @Override
    public final void tryNext() {
        List<AdPlacement> remaining = this.adsList;
        // Drops the failed placement first, so pickNext cannot choose it again.
        remaining.remove(this.config);

        Context ctx = this.context;
        NativeAdView wrapper = this.nativeAdView;

        NativeLoader loader = this.manager;
        AdPlacement nextConfig = loader.pickNext(remaining);

        if (nextConfig == null) {
            // GONE also removes the empty ad slot from the layout.
            wrapper.setVisibility(View.GONE);
        } else {
            NativeAd nativeAd = NativeLoader.createAd(nextConfig);
            if (nativeAd == null) {
                wrapper.setVisibility(View.GONE);
            } else {

                NativeAdBinder callback = new NativeAdBinder(
                        wrapper,
                        remaining,
                        nextConfig,
                        loader,
                        ctx
                );
                nativeAd.load(ctx, callback);
            }
        }
    }
}
