/*
 * Loads AdMob rewarded interstitials for a unit group and shows the pooled ones per placement.
 * loadRewardedAd picks the first enabled unit, marks the unit key as loading and starts
 * RewardedInterstitialAd.load with a RewardedRetryListener, which retries with the remaining
 * units. show takes the placement's ad out of the pool by its adKey, reloads the same group so
 * that RewardedLoadListener can pool the next ad, and shows the ad it took.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import admob.AdmobRewardedAd;
import admob.AdmobRewardedLoadListener;
import animation.ProviderResolver;
import adconfig.AdConfig;
import adconfig.AdPlacement;
import adconfig.AdReward;
import adconfig.AdsSettings;
import adconfig.ConfigProvider;
import adconfig.RemoteConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import core.AdLoadListener;
import app.lifecycle.AppLifecycleRegistrar;

import java.util.ArrayList;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads AdMob rewarded interstitial ads and keeps the loaded ones in a pool keyed by unit key.
 */
public final class RewardedInterstitialLoader {

    public final RemoteConfig config;
    /**
     * Maps a unit key to a loaded AdmobRewardedAd; RewardedLoadListener.onLoaded fills it, and
     * show removes one entry per call.
     */
    public final HashMap adsPool;
    /**
     * Keys whose load is in flight: loadRewardedAd adds a key, and RewardedLoadListener removes it
     * after a load or a failure.
     */
    public final LinkedHashSet loadingUnits;
    /** The same config and pool under the names AdLoadTask uses. */
    public final RemoteConfig configStore;
    public final HashMap adsCache;

    public RewardedInterstitialLoader(Context context) {
        this.config = ConfigProvider.from(context);
        this.adsPool = new HashMap();
        this.loadingUnits = new LinkedHashSet();
        this.configStore = this.config;
        this.adsCache = this.adsPool;
    }

    // Loads the first enabled unit of the list; the retry listener falls back to the remaining units.
    public final void loadRewardedAd(Activity activity, String unitKeyName, List arg, AdLoadListener listener) {

        List units = arg;
        Object unit = null;
        if ((units != null) && (!units.isEmpty())) {
            for (Object item : units) {
                AdPlacement config = (AdPlacement) item;
                if (config.enabled) {
                    unit = item;
                    break;
                }
            }
        }
        AdPlacement config = (AdPlacement) unit;

        // Any provider other than ADMOB leaves adData null, so the listener gets the same "Ad was
        // not configured" as for an empty list.
        Object adData = null;
        if (config == null) {
            if (listener != null) {
                listener.onLoadFailed("Ad was not configured");
            }

            return;
        }
        AdProvider.Companion.getClass();
        AdProvider provider = ProviderResolver.fromValue(config.provider);
        if (provider == AdProvider.ADMOB) {
            String unitKey = config.unitId;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitKey, "unit");
            AdsSettings obj = AppLifecycleRegistrar.testConfig;
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
            // In test mode a fixed unit id replaces the configured unitId; testConfig must be set,
            // or checkNotNull throws.
            if (obj.testMode) {
                adData = new AdmobRewardedAd("ca-app-pub-3940256099942544/5354046379");
            }
            else {
                adData = new AdmobRewardedAd(unitKey);
            }
        }

        if (adData == null) {
            if (listener != null) {
                listener.onLoadFailed("Ad was not configured");
            }

            return;
        }

        Set uniqueUnits = this.loadingUnits;
        if (!uniqueUnits.contains(unitKeyName)) {
            uniqueUnits.add(unitKeyName);
            StringBuilder unitLog = new StringBuilder();
            unitLog.append("loadAdsByUnitKey: add ");
            unitLog.append(unitKeyName);
            unitLog.append(" to loading queue");
            Log.d("TAG::", unitLog.toString());
        }

        // The retry listener holds this same list object, so a unit it removes after a failure is
        // gone from the next attempt too.
        RewardedRetryListener retryListener = new RewardedRetryListener(listener, units, config, this, activity, unitKeyName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        AdRequest googleAdRequest = (new AdRequest.Builder()).build();
        AdmobRewardedLoadListener admobListener = new AdmobRewardedLoadListener((AdmobRewardedAd) adData, retryListener, activity);
        RewardedInterstitialAd.load(activity, ((AdmobRewardedAd) adData).unitId, googleAdRequest, admobListener);
    }

    public final void load(Activity activity, String unitKeyName, List units, AdLoadListener listener) {
        loadRewardedAd(activity, unitKeyName, units, listener);
    }

    /**
     * Shows the placement's pooled rewarded interstitial, reloads its unit group, and runs onDone
     * when the ad is closed or cannot be shown (at once when nothing is pooled).
     */
    public final void show(Activity activity, String placementKey, Runnable onDone) {
        AdConfig adConfig = config.getAdConfig();
        AdReward placement = adConfig != null ? adConfig.placements.get(placementKey) : null;
        String unitKey = placement != null ? placement.adKey : null;
        // The pooled ad is removed before the checks below, so when the config or placement is
        // disabled it is dropped rather than kept; a missing placement gives a null key, no ad,
        // and onDone runs at once.
        AdmobRewardedAd pooled = unitKey != null ? (AdmobRewardedAd) adsPool.remove(unitKey) : null;
        if (pooled == null || pooled.ad == null || !config.isEnabled() || !placement.enabled) {
            onDone.run();
            return;
        }
        List<AdPlacement> units = adConfig.unitGroups.get(unitKey);
        if (units != null) {
            // The group is copied because RewardedRetryListener removes failed units from the list
            // it holds; with a null callback, the reloaded ad only goes into the pool.
            loadRewardedAd(activity, unitKey, new ArrayList<>(units), new RewardedLoadListener(this, unitKey, null));
        }
        // The callback is set before show, so onDone runs when the ad is dismissed and also when
        // it fails to show.
        pooled.ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onDone.run();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                onDone.run();
            }
        });
        pooled.ad.show(activity, rewardItem -> Log.d("TAG::", "rewarded interstitial earned " + rewardItem.getAmount()));
    }
}
