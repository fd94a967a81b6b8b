/*
 * Loads rewarded ads per placement and keeps at most one ready ad per unit key. loadRewardAd maps
 * a placement to a unit key through the config's rewards map and checks the config. It refuses
 * keys that are already cached or still loading, then loadAdUnit tries the unit's AdPlacement
 * entries in order. RewardRetryCallback drops a failed entry and calls loadAdUnit again.
 * RewardLoadTracker stores the result in adsCache and clears loadingUnits, and RewardShowCallback
 * later removes the cache entry.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import adconfig.AdConfig;
import adconfig.AdPlacement;
import adconfig.AdReward;
import adconfig.AdsSettings;
import adconfig.ConfigProvider;
import adconfig.RemoteConfig;
import com.google.android.gms.ads.AdRequest;
import adunits.AdUnitRequest;
import adunits.RewardedLoadCallback;
import animation.ProviderResolver;
import kotlin.jvm.internal.Intrinsics;
import app.lifecycle.AppLifecycleRegistrar;
import listeners.AdLoadListener;

public final class RewardAdManager {

    public final RemoteConfig configStore;
    /**
     * Maps a unit key to its loaded AdUnitRequest; an entry blocks new loads for that key until it
     * is removed.
     */
    public final HashMap adsCache;
    /**
     * Unit keys with a load in flight; loadAdUnit adds them, and RewardLoadTracker removes them on
     * either outcome.
     */
    public final LinkedHashSet loadingUnits;

    public RewardAdManager(Context context) {
        this.configStore = ConfigProvider.get(context);
        this.adsCache = new HashMap();
        this.loadingUnits = new LinkedHashSet();
    }

    public final void loadRewardAd(Activity activity, String placementKey, Runnable onFinish) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(placementKey, "placementKey");

        // onFinish may be null; when given, it runs on every outcome, including the early
        // rejections below.
        RewardLoadCallback listener = new RewardLoadCallback(onFinish);

        Log.d("TAG::", "reward load: ".concat(placementKey));

        // The placement's reward setting is read through ConfigProvider here, while the unit lists
        // come from configStore below.
        AdConfig configSnapshot = ConfigProvider.get(activity).getConfig();
        Map  rewardSettings = configSnapshot != null ? configSnapshot.rewards : null;

        AdReward rewardSetting = null;

        if (rewardSettings != null) {
            Object value = rewardSettings.get(placementKey);
            rewardSetting = (AdReward) (value == null ? null : value);
        }

        boolean isEnable = rewardSetting != null ? rewardSetting.enabled : false;
        String unitKey = rewardSetting != null ? rewardSetting.unitKey : null;

        if (unitKey == null) {
            unitKey = "";
        }

        // Example: a placement with no rewards entry gives isEnable false and unitKey "", so it is
        // rejected here without touching either cache.
        if (!isEnable || unitKey.length() == 0) {
            Log.d("TAG::", "load: " + placementKey + " Placement not Enable");
            listener.onAdFailedToLoad("Placement not Enable");
            return;
        }

        RemoteConfig store = this.configStore;
        AdConfig config = store.getConfig();

        boolean hasConfig = config != null && store.isConfigured();
        if (!hasConfig) {
            listener.onAdFailedToLoad("load ad error, Ads does not config");
            return;
        }

        Map<?, ?> adUnitsMap = config.adUnits;
        boolean exists = adUnitsMap != null && adUnitsMap.containsKey(unitKey);
        List adsOfPlacement = null;
        if (exists) {
            Object units = adUnitsMap.get(unitKey);
            Intrinsics.checkNotNull(units);
            adsOfPlacement = (List) units;
        }

        if (adsOfPlacement == null) {
            listener.onAdFailedToLoad("load ad error, Ads collection was not found");
            return;
        }

        // A copy, so the retry chain can remove failed entries without changing the config's own
        // list.
        ArrayList<AdPlacement> queue = new ArrayList<>(adsOfPlacement);

        if (queue.isEmpty()) {
            listener.onAdFailedToLoad("load ad error, Ads units is empty");
            return;
        }

        // The cache check runs before the in-progress check, so a key with a ready ad reports
        // "already loaded".
        if (adsCache.containsKey(unitKey)) {
            listener.onAdFailedToLoad("load add error, Ads already loaded");
            return;
        }

        if (loadingUnits.contains(unitKey)) {
            Log.d("TAG::",
                    "load: " + placementKey + " has unit " + unitKey + " - Reject loading already in progress ");

            listener.onAdFailedToLoad("load add error, loading already in progress");
            return;
        }
        // The tracker sits between the retry chain and the caller's listener, so the cache and
        // loading bookkeeping happen once for the whole chain.
        RewardLoadTracker tracker = new RewardLoadTracker(this, unitKey, listener);

        loadAdUnit(activity, unitKey, queue, tracker);

    }

    public final void loadAdUnit(Activity activity, String unitKey, List ads, AdLoadListener listener) {

        AdPlacement adPlacement = null;
        if (ads != null && !ads.isEmpty()) {
            Iterator iterator = ads.iterator();

            do {
                if (!iterator.hasNext()) {
                    break;
                }

                AdPlacement config = (AdPlacement) iterator.next();
                if (config.enabled) {
                    adPlacement = config;
                    break;
                }
            } while (true);
        }

        if (adPlacement == null) {
            if (listener != null) {
                // Reached when no enabled entry remains, including after every entry has failed
                // and been removed by the retry callback.
                listener.onAdFailedToLoad("Ad was not configured");
            }

        } else {
            AdProvider provider = ProviderResolver.fromValue(adPlacement.provider);
            AdUnitRequest adUnitRequest = null;
            // Only AdMob entries produce a request. An enabled entry from another provider ends
            // the attempt with the same failure instead of moving on to the next entry.
            if (provider == AdProvider.ADMOB) {
                String unit = adPlacement.unitId;
                Intrinsics.checkNotNullParameter(unit, "unit");
                AdsSettings settings = AppLifecycleRegistrar.settings;
                Intrinsics.checkNotNull(settings);
                // In test mode the configured id is replaced by a fixed test unit id.
                String unitId = settings.testMode ? "ca-app-pub-3940256099942544/5224354917" : unit;

                adUnitRequest = new AdUnitRequest(unitId);
            }

            if (adUnitRequest == null) {
                if (listener != null) {
                    listener.onAdFailedToLoad("Ad was not configured");
                }
            } else {
                LinkedHashSet loading = this.loadingUnits;
                // The check only limits the log line to the first attempt for a key; the set
                // ignores duplicates anyway.
                if (!loading.contains(unitKey)) {
                    loading.add(unitKey);
                    Log.d("TAG::", "loadAdsByUnitKey: add " + unitKey + " to loading queue");
                }

                RewardRetryCallback retryCallback = new RewardRetryCallback(listener, ads, adPlacement, this, activity, unitKey);
                // The retry callback is stored on the request before the load starts, and
                // RewardedLoadCallback receives that request along with the activity.
                adUnitRequest.loadListener = retryCallback;
                String adUnitId = adUnitRequest.adUnitId;
                if (adUnitId != null) {
                    RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedLoadCallback(adUnitRequest, activity));
                }
            }
        }
    }



    /** Loads the placement's rewarded ad (the name AdLoadTask uses for loadRewardAd). */
    public final void load(Activity activity, String placementKey, Runnable onFinish) {
        loadRewardAd(activity, placementKey, onFinish);
    }
}
