/*
 * Listener for one attempt of NativeLoader.loadNativeInternal. A loaded ad is handed to the
 * ResultCallback. A failure drops the current placement from the shared list and calls
 * loadNativeInternal again with what remains, so the loader itself decides when the list is used
 * up.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import java.util.List;

import adconfig.AdPlacement;
import kotlin.jvm.internal.Intrinsics;
import listeners.NativeAd;
import listeners.NativeAdListener;
import nativeloading.NativeLoader;

public final class NativeLoadCallback implements NativeAdListener {

    /**
     * May be null; a success is then only logged.
     */
    public final   ResultCallback listener;
    public final   String placementKey;
    public final   List adsList;
    public final   AdPlacement config;
    public final   NativeLoader manager;
    public final   Context context;

    public NativeLoadCallback(ResultCallback listener, String placementKey, List adsList, AdPlacement config, NativeLoader manager, Context context) {
        this.listener = listener;
        this.placementKey = placementKey;
        this.adsList = adsList;
        this.config = config;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "view");
        ResultCallback result = this.listener;
        if (result != null) {
            result.onSuccess(nativeAd);
        }
        Log.d("TAG::", "loadNativeInternal: " + placementKey + " onSuccess");
    }

    @Override
    public final void tryNext() {
        List<AdPlacement> adsList = this.adsList;
        // Removing before the retry is what makes the list shrink; without it the same placement
        // would be tried again.
        adsList.remove(this.config);

        String key = this.placementKey;
        ResultCallback userCallback = this.listener;

        NativeLoader loader = this.manager;
        Context ctx = this.context;
        loader.loadNativeInternal(ctx, key, adsList, userCallback);
    }

}
