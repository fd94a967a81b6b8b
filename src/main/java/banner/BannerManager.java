/*
 * preload only forwards to preloader. loadAndShow takes the first enabled unit in list order and
 * builds a banner for it. It makes the banner the container's only child and starts its load with
 * a BannerRetryCallback that carries the list, the chosen unit, this manager and the placement
 * keys. When no unit is enabled or no banner can be built, the container is hidden and the
 * callback, if any, gets onFailed.
 */
package banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.List;

import adapi.ViewCallback;
import adconfig.AdPlacement;
import app.ads.BannerLoader;
import app.ads.BannerRetryCallback;
import nativeloading.NativeLoader;

/** Shows banners in a container (loading over the unit group's units), and preloads them through preloader. */
public final class BannerManager {
    public final NativeLoader nativeLoader;
    public final BannerLoader preloader;

    public BannerManager(NativeLoader nativeLoader, BannerLoader preloader) {
        this.nativeLoader = nativeLoader;
        this.preloader = preloader;
    }

    public void preload(Context context, ViewCallback callback, String placementKey) {
        preloader.load(context, callback, placementKey);
    }

    /** Loads the first enabled unit into container; a failed unit is dropped and the next tried. */
    public void loadAndShow(Activity activity, String placementKey, String bannerKey, List units, ViewGroup container, ViewCallback callback) {
        AdPlacement unit = null;
        // Every element is cast to AdPlacement, so a list holding another type throws
        // ClassCastException; an empty list leaves unit null.
        for (Object item : units) {
            if (((AdPlacement) item).enabled) {
                unit = (AdPlacement) item;
                break;
            }
        }
        AdView banner = unit != null ? BannerLoader.createBanner(activity, unit) : null;
        if (banner == null) {
            container.setVisibility(View.GONE);
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        container.removeAllViews();
        container.addView(banner);
        BannerLoader.loadBanner(banner, new BannerRetryCallback(callback, units, unit, this, activity, placementKey, bannerKey, container));
    }
}
