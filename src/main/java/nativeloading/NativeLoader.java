/*
 * Loads native ads for placements and caches them per unit key until shown. load maps a placement
 * to its unit key. It then fails fast, answers from the cache, refuses a key already loading, or
 * walks the key's unit group through loadNativeInternal. Units that cannot be built are dropped
 * and the next enabled one is tried. Continuing after a unit fails to load is left to
 * NativeLoadCallback, which gets the remaining list and this loader. A child loader shares the
 * parent's map and set objects themselves, so all loaders see one pool.
 */
package nativeloading;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import adapi.NativeAdHolder;
import adconfig.AdConfig;
import adconfig.AdPlacement;
import adconfig.AdReward;
import adconfig.ConfigProvider;
import adconfig.RemoteConfig;
import animation.ProviderResolver;
import app.ads.AdProvider;
import app.ads.NativeLoadCallback;
import app.ads.ResultCallback;
import app.lifecycle.AppLifecycleRegistrar;
import listeners.NativeAd;

/**
 * Preloads native ads per placement and keeps them by unit key until shown (loadedAds). A load
 * tries the unit group's enabled units in order (NativeLoadCallback.tryNext).
 */
public final class NativeLoader {
    public final RemoteConfig config;
    /**
     * Keyed by unit key, not placement key, so placements sharing a unit key share one ad.
     */
    public final HashMap<String, NativeAdHolder> loadedAds;
    public final LinkedHashSet<String> loadingKeys;
    public final NativeLoader parentLoader;

    public NativeLoader(Context context) {
        this.config = ConfigProvider.get(context);
        this.loadedAds = new HashMap<>();
        this.loadingKeys = new LinkedHashSet<>();
        this.parentLoader = null;
    }

    /** A loader sharing the parent's pool. */
    public NativeLoader(NativeLoader parent, Object owner) {
        this.config = parent.config;
        this.loadedAds = parent.loadedAds;
        this.loadingKeys = parent.loadingKeys;
        this.parentLoader = parent;
    }

    /** The unit key of a placement, or the key itself when it names no placement. */
    public String unitKeyOf(String placementKey) {
        AdConfig adConfig = config.getConfig();
        AdReward placement = adConfig != null ? adConfig.placements.get(placementKey) : null;
        // Example: a placement whose adKey is "native_main" gives "native_main"; an unknown key, a
        // missing config or a null adKey returns the input unchanged.
        return placement != null && placement.adKey != null ? placement.adKey : placementKey;
    }

    public boolean isLoaded(String placementKey) {
        return loadedAds.containsKey(unitKeyOf(placementKey));
    }

    public void preload(Context context, String placementKey, ResultCallback callback) {
        load(context, placementKey, callback);
    }

    public void load(Context context, String placementKey, ResultCallback callback) {
        AdConfig adConfig = config.getConfig();
        AdReward placement = adConfig != null ? adConfig.placements.get(placementKey) : null;
        // Passing this check also proves adConfig is non-null, which the unitGroups lookup below
        // relies on.
        if (!config.isEnabled() || placement == null || !placement.enabled || placement.adKey == null || placement.adKey.isEmpty()) {
            fail(callback, "load native: " + placementKey + " Placement not Enable");
            return;
        }
        String unitKey = placement.adKey;
        // A cached ad is reported through onSuccess before load returns, and it stays in the
        // cache.
        if (loadedAds.containsKey(unitKey)) {
            if (callback != null) {
                callback.onSuccess(loadedAds.get(unitKey));
            }
            return;
        }
        // A second caller during a load gets a failure, not the eventual ad; the call is not
        // queued.
        if (loadingKeys.contains(unitKey)) {
            fail(callback, "load native: " + unitKey + " is loading");
            return;
        }
        List<AdPlacement> units = adConfig.unitGroups.get(unitKey);
        if (units == null || units.isEmpty()) {
            fail(callback, "load native: " + unitKey + " has no units");
            return;
        }
        loadingKeys.add(unitKey);
        // Copied so dropping tried units never changes the config's own list.
        loadNativeInternal(context, unitKey, new ArrayList<>(units), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingKeys.remove(unitKey);
                // The ad is cached before the caller hears of it, so isLoaded is already true
                // inside the caller's onSuccess.
                loadedAds.put(unitKey, (NativeAdHolder) data);
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                // Nothing is cached on failure, so the next load starts over with the full group.
                loadingKeys.remove(unitKey);
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        });
    }

    public void loadNativeInternal(Context context, String unitKey, List units, ResultCallback callback) {
        // Disabled units are skipped but stay in the list; when no enabled unit is left, the chain
        // ends with a failure.
        AdPlacement next = pickNext(units);
        if (next == null) {
            fail(callback, "load native: " + unitKey + " no unit loaded");
            return;
        }
        NativeAd nativeAd = createAd(next);
        // Example: with units [A disabled, B non-AdMob, C AdMob], pickNext returns B, createAd
        // gives null, B is removed, and the next pass loads C. Each removal shrinks the list, so
        // the recursion ends.
        if (nativeAd == null) {
            units.remove(next);
            loadNativeInternal(context, unitKey, units, callback);
            return;
        }
        // The callback gets the remaining list, the current unit and this loader so it can
        // continue the chain.
        nativeAd.load(context, new NativeLoadCallback(callback, unitKey, units, next, this, context));
    }

    public void loadWithCallback(Context context, String placementKey, ResultCallback callback) {
        load(context, placementKey, callback);
    }

    public AdPlacement selectPlacement(List units) {
        return pickNext(units);
    }

    /** The first enabled unit, or null. */
    public AdPlacement pickNext(List units) {
        for (Iterator iterator = units.iterator(); iterator.hasNext(); ) {
            AdPlacement unit = (AdPlacement) iterator.next();
            if (unit.enabled) {
                return unit;
            }
        }
        return null;
    }

    /** The native ad of an AdMob unit (the AdMob test unit in test mode); null for other providers. */
    public static NativeAd createAd(AdPlacement unit) {
        if (ProviderResolver.fromValue(unit.provider) != AdProvider.ADMOB) {
            return null;
        }
        return new NativeAd(AppLifecycleRegistrar.testConfig.testMode ? "ca-app-pub-3940256099942544/2247696110" : unit.unitId);
    }

    public static NativeAd createLoader(AdPlacement unit) {
        return createAd(unit);
    }

    private static void fail(ResultCallback callback, String message) {
        // Every failure logs its message under the tag TAG::. When a callback exists, it also
        // receives the message as an IllegalStateException.
        Log.d("TAG::", message);
        if (callback != null) {
            callback.onFailure(new IllegalStateException(message));
        }
    }
}
