package app.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import adapi.ViewCallback;
import adconfig.AdConfig;
import adconfig.AdPlacement;
import adconfig.AdReward;
import adconfig.ConfigProvider;
import adconfig.RemoteConfig;
import animation.ProviderResolver;
import app.lifecycle.AppLifecycleRegistrar;

/**
 * Preloads banners per placement and keeps them by unit key (banners, also named views) until a
 * screen takes one. A load tries the unit group's enabled units in order (BannerLoadCallback).
 */
public final class BannerLoader {
    public final RemoteConfig config;
    public final HashMap<String, View> banners;
    public final HashMap<String, View> views;
    public final LinkedHashSet<String> loadingKeys;

    public BannerLoader(Context context) {
        this.config = ConfigProvider.get(context);
        this.banners = new HashMap<>();
        this.views = banners;
        this.loadingKeys = new LinkedHashSet<>();
    }

    /** Preloads the placement's banner unless it is disabled, already held or loading. */
    public void load(Context context, ViewCallback callback, String placementKey) {
        AdConfig adConfig = config.getConfig();
        AdReward placement = adConfig != null ? adConfig.placements.get(placementKey) : null;
        String key = placement != null ? placement.adKey : null;
        List<AdPlacement> units = key != null ? adConfig.unitGroups.get(key) : null;
        if (!config.isEnabled() || placement == null || !placement.enabled || units == null
                || banners.containsKey(key) || loadingKeys.contains(key)) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        load(context, placementKey, key, new ArrayList<>(units), callback);
    }

    public void load(Context context, String placementKey, String key, List<AdPlacement> units, ViewCallback callback) {
        AdPlacement unit = firstEnabled(units);
        AdView banner = unit != null ? createBanner(context, unit) : null;
        if (banner == null) {
            loadingKeys.remove(key);
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        loadingKeys.add(key);
        loadBanner(banner, new BannerLoadCallback(callback, this, key, units, unit, context, placementKey));
    }

    static AdPlacement firstEnabled(List units) {
        for (Object item : units) {
            if (((AdPlacement) item).enabled) {
                return (AdPlacement) item;
            }
        }
        return null;
    }

    /** An AdMob banner view of the unit (the AdMob test unit in test mode); null for other providers. */
    public static AdView createBanner(Context context, AdPlacement unit) {
        if (ProviderResolver.fromValue(unit.provider) != AdProvider.ADMOB) {
            return null;
        }
        AdView banner = new AdView(context);
        banner.setAdUnitId(AppLifecycleRegistrar.testConfig.testMode ? "ca-app-pub-3940256099942544/6300978111" : unit.unitId);
        banner.setAdSize(AdSize.BANNER);
        return banner;
    }

    public static void loadBanner(AdView banner, ViewCallback callback) {
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.onLoaded(banner);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onFailed();
            }
        });
        banner.loadAd(new AdRequest.Builder().build());
    }
}
