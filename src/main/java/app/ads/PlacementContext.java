package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veltelix.ads.ads.FullscreenNativeActivity;

/**
 * The linked full-screen native placement of an interstitial: show starts FullscreenNativeActivity
 * for it (extra BUNDLE_PLACEMENT_KEY) and reports the show to the listener.
 */
public final class PlacementContext {
    public final Context context;
    public final String placementKey;

    public PlacementContext(Activity activity, String placementKey) {
        this.context = activity;
        this.placementKey = placementKey;
    }

    public void show(Activity activity, RunnableAdListener listener) {
        Intent intent = new Intent(activity, FullscreenNativeActivity.class);
        intent.putExtra("BUNDLE_PLACEMENT_KEY", placementKey);
        activity.startActivity(intent);
        listener.onAdShown(AdProvider.ADMOB);
    }
}
