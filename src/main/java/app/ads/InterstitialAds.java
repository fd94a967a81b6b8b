/*
 * Loads interstitial ads for placements named in the remote config, pools them and shows them at a
 * limited rate. A placement names a unit key. loadPlacement looks up that key's unit group, and
 * loadAdsByUnitKey builds an AdMob or Mintegral ad for the first enabled unit, recording the key
 * in loadingUnits while the load runs. showInterstitial checks the config, the placement and the
 * time since lastShownTime, then shows the pooled ad through the loading-screen runner, falls back
 * to the backup placement, or runs the caller's runnable. hasCachedAd and preloadAd ask the
 * AdManager singleton about a placement's linked key and create it on first use.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.TaskRunnable;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;

import admob.AdmobInterstitialAd;
import animation.ProviderResolver;
import adconfig.AdConfig;
import adconfig.AdPlacement;
import adconfig.AdReward;
import adconfig.AdSettings;
import adconfig.AdsSettings;
import adconfig.ConfigProvider;
import adconfig.RemoteConfig;
import core.AdLoadCallback;
import i7.ScreenLauncher;
import app.lifecycle.AppLifecycleRegistrar;
import app.mintegral.MintegralInterstitialAd;
import ads.BrushCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Loads interstitial ads per placement, keeps them in a pool keyed by unit key and shows them.
 */
public final class InterstitialAds {

    /**
     * Used for unit groups and the interval setting; placement lookups use
     * ConfigProvider.from(activity) instead.
     */
    public final RemoteConfig config;
    /**
     * Maps a unit key to its loaded ScreenLauncher; a key present here makes loadPlacement skip
     * loading and lets showInterstitial show at once.
     */
    public final HashMap adsPool;
    /**
     * Unit keys with a load in progress: loadAdsByUnitKey adds the key, and loadPlacement rejects
     * a second load for it.
     */
    public final LinkedHashSet loadingUnits;
    /**
     * Empty until setBackupKey is called; while it is empty, showBackupInterstitial fails at once
     * with "No ad loaded".
     */
    public String backupPlacementKey;

    public boolean isShowing;
    /**
     * Compared in milliseconds with System.currentTimeMillis(); it starts at 0, so before any show
     * the elapsed time equals the full current epoch time.
     */
    public long lastShownTime;

    /**
     * The pool and loading set start empty, and config is fixed from the context given here.
     */
    public InterstitialAds(Context context) {
        RemoteConfig shared = ConfigProvider.from(context);
        this.config = shared;
        this.adsPool = new HashMap();
        this.loadingUnits = new LinkedHashSet();
        this.backupPlacementKey = "";
    }

    /**
     * Returns true only when the config is enabled, the placement exists and is enabled with a
     * non-empty linkedPlacementKey, and AdManager reports that linked key ready; a missing
     * placement or an empty key gives false.
     */
    public static boolean hasCachedAd(Activity activity, String placementKey) {
        RemoteConfig shared = ConfigProvider.from(activity);
        if (shared.isEnabled()) {
            AdConfig config = shared.getAdConfig();
            AdReward reward = null;
            if (config != null) {
                Map placements = config.placements;
                if (placements != null) {
                    Object pl = placements.get(placementKey);
                    reward = (AdReward) pl;
                }
            }
            String unitKey = (reward != null) ? reward.linkedPlacementKey : null;

            if (unitKey == null) {
                unitKey = "";
            }
            if (reward != null && reward.enabled && unitKey.length() != 0) {
                // Creates the AdManager singleton on first use; preloadAd and showRewarded make
                // the same lazy check.
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager(activity);
                }
                AdManager manager = AdManager.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(manager);
                return manager.isReady(unitKey);
            }
        }
        return false;
    }

    /**
     * Resolves the placement's linked key, then treats that key as a placement of its own. Only
     * when that second placement exists, is enabled and is ready in AdManager is it shown through
     * PlacementContext, with the runnable wrapped in RunnableAdListener.
     */
    public static void preloadAd(Activity activity, String placementKey, TaskRunnable runnable) {
        RemoteConfig shared = ConfigProvider.from(activity);
        AdConfig config = shared.getAdConfig();
        String unitKey = null;
        if (config != null) {
            Map placements = config.placements;
            if (placements != null) {
                Object pl = placements.get(placementKey);
                AdReward reward = (AdReward) pl;
                if (reward != null) {
                    unitKey = reward.linkedPlacementKey;
                }
            }
        }

        if (unitKey == null) {
            unitKey = "";
        }
        PlacementContext ctx = new PlacementContext(activity, unitKey);
        AdReward reward2 = null;
        Context context = ctx.context;
        RemoteConfig shared2 = ConfigProvider.from(context);
        AdConfig config2 = shared2.getAdConfig();
        // placementKey is replaced by the linked key here, so every lookup below uses the linked
        // placement rather than the one the caller passed.
        placementKey = ctx.placementKey;
        if (config2 != null) {
            Map placements2 = config2.placements;
            if (placements2 != null) {
                Object pl2 = placements2.get(placementKey);
                if (pl2 != null) {
                    reward2 = (AdReward) pl2;
                }
            }
        }
        if (reward2 != null && reward2.enabled) {
            if (AdManager.instance == null) {
                AdManager.instance = new AdManager(context);
            }
            AdManager mgr = AdManager.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(mgr);
            if (mgr.isReady(placementKey)) {
                RunnableAdListener listener = new RunnableAdListener(runnable);
                ctx.show(activity, listener);
            }
        }
    }

     /**
      * Loads the placement's unit group unless the placement is disabled, the group is missing or
      * empty, or the unit is already pooled or loading. On each early exit runnable runs once;
      * otherwise it is passed to PoolLoadCallback.
      */
     public final void loadPlacement(Activity activity, String placementKey, Runnable runnable) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementKey, "placementKey");

         String message = "load " + placementKey;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
         Log.d("TAG::", message);

         RemoteConfig shared = ConfigProvider.from(activity);
         AdConfig config = shared.getAdConfig();

         // The placement comes from the activity's config, while its unit group is read from
         // this.config below; a null config or a missing placement counts as disabled.
         Map placements = config != null ? config.placements : null;
         Object pl = placements != null ? placements.get(placementKey) : null;
         AdReward reward = (AdReward) pl;

         boolean enable = (reward != null) ? reward.enabled : false;
         String unitKey = (reward != null) ? reward.unitKey : null;
         if (unitKey == null) {
             unitKey = "";
         }

         StringBuilder sb;
         List units = null;
         // A missing or disabled this.config is also an early exit, with no log. The pool is
         // checked before the loading set, so a unit that is both pooled and loading logs the pool
         // message.
         if (enable && unitKey.length() != 0) {
             RemoteConfig remote = this.config;
             config = remote.getAdConfig();
             if (config != null && remote.isEnabled()) {
                 if (unitKey.length() != 0) {
                     Map map = config.unitGroups;
                     if (map != null && map.containsKey(unitKey)) {
                         Object obj = map.get(unitKey);
                         kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
                         units = (List) obj;
                     }
                 }
                 if (units == null) {
                     sb = new StringBuilder();
                     sb.append("load: ");
                     sb.append(placementKey);
                     sb.append(" - empty collection ");
                     Log.d("TAG::", sb.toString());
                     if (runnable != null) {
                         runnable.run();
                     }
                     return;
                 }
                 // A copy, so units removed from adUnits during the load chain stay in the group
                 // stored in the config.
                 List adUnits = new ArrayList((Collection) units);
                 if (adUnits.isEmpty()) {
                     sb = new StringBuilder();
                     sb.append("load: ");
                     sb.append(placementKey);
                     sb.append(" - empty units ");
                     Log.d("TAG::", sb.toString());
                     if (runnable != null) {
                         runnable.run();
                     }
                     return;
                 }
                 HashMap pools = this.adsPool;
                 if (pools.containsKey(unitKey)) {
                     sb = new StringBuilder();
                     sb.append("load: ");
                     sb.append(placementKey);
                     sb.append(" - pools containsKey ");
                     Log.d("TAG::", sb.toString());
                     if (runnable != null) {
                         runnable.run();
                     }
                     return;
                 }
                 LinkedHashSet loading = this.loadingUnits;
                 if (loading.contains(unitKey)) {
                     sb = new StringBuilder();
                     sb.append("load: ");
                     sb.append(placementKey);
                     sb.append(" has unit ");
                     sb.append(unitKey);
                     sb.append(" - Reject loading already in progress ");
                     Log.d("TAG::", sb.toString());
                     if (runnable != null) {
                         runnable.run();
                     }
                     return;
                 }
                 this.loadAdsByUnitKey(activity, unitKey, adUnits, new PoolLoadCallback(unitKey, this, runnable));
             }
             else if (runnable != null) {
                 runnable.run();
             }
         }
         else {
             sb = new StringBuilder();
             sb.append("load: ");
             sb.append(placementKey);
             sb.append(" Placement not Enable");
             Log.d("TAG::", sb.toString());
             if (runnable != null) {
                 runnable.run();
             }
         }
     }

    // Loads the first enabled unit of the list; the load callback falls back to the remaining units.
    public final void loadAdsByUnitKey(Activity activity, String unitKeyName, List list, AdLoadCallback callback) {
        // Only the first unit with enabled set is chosen; a null or empty list, or a list with no
        // enabled unit, leaves chosen null and fails with "ad was not configured".
        Object obj = null;
        if (list != null && !list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object item = iterator.next();
                AdPlacement it = (AdPlacement) item;
                if (it.enabled) {
                    obj = item;
                    break;
                }
            }
        }
        AdPlacement chosen = (AdPlacement) obj;

        // obj is reused to hold the ad built for the chosen provider; a provider other than ADMOB
        // or MINTEGRAL leaves it null, and the load fails.
        obj = null;
        if (chosen == null) {
            if (callback != null) {
                callback.onLoadFailed("load ads error, ad was not configured");
            }
            return;
        }
        AdProvider.Companion.getClass();
        // ProviderResolver turns the unit's provider value into an AdProvider, which is compared
        // by identity with the two supported constants.
        AdProvider prov = ProviderResolver.fromValue(chosen.provider);
        String adUnit = chosen.unitId;
        if (prov == AdProvider.ADMOB) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnit, "unit");
            // AppLifecycleRegistrar.testConfig must be set before any load, or checkNotNull
            // throws; in test mode a fixed unit id replaces the configured one.
            AdsSettings testConfig = AppLifecycleRegistrar.testConfig;
            kotlin.jvm.internal.Intrinsics.checkNotNull(testConfig);
            if (testConfig.testMode) {
                obj = new AdmobInterstitialAd("ca-app-pub-3940256099942544/1033173712");
            }
            else {
                obj = new AdmobInterstitialAd(adUnit);
            }
        }
        else if (prov == AdProvider.MINTEGRAL) {
            AdsSettings testCfg = AppLifecycleRegistrar.testConfig;
            kotlin.jvm.internal.Intrinsics.checkNotNull(testCfg);
            if (testCfg.testMode) {
                obj = new MintegralInterstitialAd("YOUR_MINTEGRAL_APP_ID", "YOUR_MINTEGRAL_UNIT_ID");
            }
            else {
                // A unit without an appId gets the fixed app id string.
                obj = new MintegralInterstitialAd(chosen.appId != null ? chosen.appId : "YOUR_MINTEGRAL_APP_ID", adUnit);
            }
        }

        if (obj == null) {
            if (callback != null) {
                callback.onLoadFailed("load ads error, Ad was not configured");
            }
            return;
        }

        // The key is recorded before the load starts, so a loadPlacement call that arrives while
        // this load runs is rejected; nothing in this method removes the key again.
        LinkedHashSet loadingSet = this.loadingUnits;
        if (!loadingSet.contains(unitKeyName)) {
            loadingSet.add(unitKeyName);
            Log.d("TAG::", "loadAdsByUnitKey: add " + unitKeyName + " to loading queue");
        }
        BrushCallback brushCallback = new BrushCallback(callback, list, chosen, this, activity, unitKeyName);
        ScreenLauncher launcher = (ScreenLauncher) obj;
        launcher.load(activity, brushCallback);
    }

    public final void showInterstitial(Activity activity, String placementKey, boolean inCurrentActivity, TaskRunnable runnable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        String message = "show ".concat(placementKey);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        Log.d("InterstitialAds", message);

        RemoteConfig shared = ConfigProvider.from(activity);
        AdConfig config = shared.getAdConfig();
        Map placements = (config != null) ? config.placements : null;

        Object pl = (placements != null) ? placements.get(placementKey) : null;
        AdReward reward = (AdReward) pl;
        // The interval is 30 seconds when the config, its settings or intervalSeconds is missing;
        // for example, intervalSeconds 45 gives intervalMs 45000.
        int interval = 30;
        RemoteConfig remote = this.config;
        AdConfig cfg = remote.getAdConfig();
        if (cfg != null) {
            AdSettings settings = cfg.settings;
            if (settings != null) {
                Integer adInterval = settings.intervalSeconds;
                if (adInterval == null) {
                    adInterval = 30;
                }
                if (adInterval != null) {
                    interval = adInterval;
                }
            }
        }
        long intervalMs = interval * 1000L;
        // The delay before showing comes from the placement's delaySeconds; a missing placement
        // gives 1000 ms, and delaySeconds 3 gives 3000 ms.
        long backupDelayMs = 1000L * (reward != null ? reward.delaySeconds : 1);

        Boolean forceReload = reward != null ? reward.forceReload : null;
        if (forceReload == null) {
            forceReload = false;
        }
        boolean enabled = reward != null ? reward.enabled : false;

        String unit = reward != null ? reward.unitKey : null;

        if (unit == null) {
            unit = "";
        }

        RemoteConfig wrapper = ConfigProvider.from(activity);
        boolean available = wrapper.isEnabled();

        // The gates run in this order: config disabled, placement disabled or without a unit key,
        // then the interval; each runs the runnable and returns without showing.
        if (!available) {
            runnable.run();
            return;
        }
        if (!enabled || unit.length() == 0) {
            runnable.run();
            return;
        }
        // Example: with intervalMs 30000 and the last show 12000 ms ago, 12000 < 30000, so the
        // runnable runs and nothing is shown.
        long elapsed = System.currentTimeMillis();
        if ((elapsed - this.lastShownTime) < intervalMs) {
            runnable.run();
            return;
        }

        // success records whether AdManager had the placement's linked ad ready; it is passed to
        // the launch and backup paths and decides what happens when no ad is loaded.
        boolean success = hasCachedAd(activity, placementKey);
        if (success) {
            preloadAd(activity, placementKey, runnable);
        }

        HashMap pools = this.adsPool;
        if (pools.containsKey(unit)) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("show: adsPool contain key ");
            logBuilder.append(unit);
            logBuilder.append(" ");
            String log = logBuilder.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(log, "message");
            Log.d("TAG::", log);

            // A null value stored under the key runs the runnable instead of launching.
            ScreenLauncher prepared = (ScreenLauncher) pools.get(unit);

            if (prepared == null) {
                runnable.run();
                return;
            }
            // Hands the pooled ad to the loading-screen runner with the force-reload flag, the
            // delay, the unit key and the placement key; returning here skips the backup path.
            LoadingScreenRunnerKt.launchLoadingScreenRunner(forceReload, backupDelayMs, activity, prepared, this, success, runnable, unit, inCurrentActivity, placementKey);
            return;
        }

        // Reached only when the unit has no pooled ad; the backup ad is shown when this placement
        // is enabled in the activity's config.
        AdConfig retrievedCfg = ConfigProvider.from(activity).getAdConfig();
        Map rewardMap = (retrievedCfg != null) ? retrievedCfg.placements : null;
        Object plObj = (rewardMap != null) ? rewardMap.get(placementKey) : null;
        AdReward backupReward = (AdReward) plObj;

        if (backupReward != null && backupReward.enabled) {
            String msg = "showBackup: ";
            Log.d("TAG::", msg);
            this.showBackupInterstitial(activity, success, runnable);
            return;
        }

        String noAds = "no ads loaded: ";
        Log.d("TAG::", noAds);
        // With no ad at all, a set success flag posts OnInterstitialAdDismiss on the default
        // EventBus instead of running the runnable directly.
        if (success) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnInterstitialAdDismiss());
        }
        else {
            runnable.run();
        }
    }

    public final void showBackupInterstitial(Activity activity, boolean success, Runnable runnable) {
        // Every failure below reports through this callback's onFailed, which was built with
        // success and the runnable.
        InterstitialDismissCallback callback = new InterstitialDismissCallback(activity, success, runnable);
        Log.d("InterstitialAds", "showBackupInterstitialInNeed");
        if (backupPlacementKey.length() > 0) {
            // The pool is read under backupUnitKey(), which differs from backupPlacementKey when
            // the backup placement has an adKey.
            if (this.adsPool.containsKey(backupUnitKey())) {
                String successMsg = "showBackupInterstitialInNeed success " + backupPlacementKey;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(successMsg, "message");
                Log.d("InterstitialAds", successMsg);

                AdConfig backupConfig = ConfigProvider.from(activity).getAdConfig();
                Map paramsMap = null;
                if (backupConfig != null) {
                    paramsMap = backupConfig.placements;
                }

                ScreenLauncher launcher = (ScreenLauncher) this.adsPool.get(backupUnitKey());

                if (launcher == null) {
                    callback.onFailed("No ad loaded");
                    return;
                }

                // Force-reload and delay are read from the placement named full_backup, whatever
                // key backupPlacementKey holds; without it they default to false and 1000 ms.
                Object rewardObj = (paramsMap != null) ? paramsMap.get("full_backup") : null;
                AdReward backupReward = (AdReward) rewardObj;

                boolean forceLoad = false;
                if (rewardObj != null && backupReward.forceReload != null) {
                    forceLoad = backupReward.forceReload;
                }

                int delaySeconds = (rewardObj != null) ? backupReward.delaySeconds : 1;
                long delayMs = delaySeconds * 1000L;

                AdConfig intervalCfg = this.config.getAdConfig();
                int intervalSeconds = 30;
                if (intervalCfg != null && intervalCfg.settings != null) {
                    Integer maybeInt = intervalCfg.settings.intervalSeconds;
                    intervalSeconds = (maybeInt != null) ? maybeInt : 30;
                }

                long intervalMs = intervalSeconds * 1000L;
                long now = System.currentTimeMillis();

                // The same interval rule as in showInterstitial: with 30 seconds configured, a
                // show 20 seconds ago fails with "Interval does not matches".
                if ((now - this.lastShownTime) < intervalMs) {
                    callback.onFailed("Interval does not matches");
                    return;
                }

                LoadingScreenTriggerKt.launchLoadingScreenTrigger(forceLoad, delayMs, activity, launcher, this, success, callback);
                return;
            }
        }
        callback.onFailed("No ad loaded");
    }

    /** Whether a full-screen ad is showing (isShowing, the name FullscreenNativeActivity uses). */
    public final boolean isActive() {
        return isShowing;
    }

    public final void setActive(boolean active) {
        this.isShowing = active;
    }

    /** The unit key the backup placement's ad is pooled under. */
    public final String backupUnitKey() {
        // Returns the backup placement's adKey when it is set, otherwise the placement key itself;
        // for example, key k with no adKey gives k.
        AdConfig backupConfig = this.config.getAdConfig();
        AdReward backup = backupConfig != null ? backupConfig.placements.get(backupPlacementKey) : null;
        return backup != null && backup.adKey != null ? backup.adKey : backupPlacementKey;
    }

    public final String getBackupKey() {
        return backupPlacementKey;
    }

    public final void setBackupKey(String placementKey) {
        this.backupPlacementKey = placementKey;
    }

    /** Loads the placement (the name AdLoadTask uses for loadPlacement). */
    public final void load(Activity activity, String placementKey, Runnable runnable) {
        loadPlacement(activity, placementKey, runnable);
    }

    /** Shows the placement's rewarded interstitial (inter_reward*), then runs runnable once. */
    public final void showRewarded(Activity activity, String placementKey, boolean inCurrentActivity, TaskRunnable runnable) {
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(activity);
        }
        // Delegates to the rewarded interstitial manager held by the AdManager singleton, passing
        // the placement key and the runnable.
        AdManager.instance.rewardedInterstitialManager.getValue().show(activity, placementKey, runnable);
    }

    /**
     * Applies no interval, config or enabled gate of its own; the placement's enabled flag, delay
     * and force-reload setting are passed to launchScreenLoadRunner together with success.
     */
    public final void showDirectInterstitial(Activity activity, String placementKey, boolean inCurrentActivity, TaskRunnable runnable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        String message = "show direct ".concat(placementKey);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        Log.d("InterstitialAds", message);

        RemoteConfig wrapper = ConfigProvider.from(activity);
        AdConfig cfg = wrapper.getAdConfig();
        Map paramsMap = (cfg != null) ? cfg.placements : null;

        Object retrieved = (paramsMap != null) ? paramsMap.get(placementKey) : null;
        AdReward reward = (AdReward) retrieved;

        // A missing placement gives a 1000 ms delay and no forced reload.
        int sec = 1;
        if (reward != null) {
            sec = reward.delaySeconds;
        }
        long delayMs = 1000L * sec;

        boolean forceCache = false;
        if (reward != null && reward.forceReload != null) {
            forceCache = reward.forceReload;
        }

        boolean enabled = (reward != null) ? reward.enabled : false;

        boolean success = hasCachedAd(activity, placementKey);
        if (success) {
            preloadAd(activity, placementKey, runnable);
        }

        ScreenLoadRunnerKt.launchScreenLoadRunner(activity, runnable, reward, enabled, forceCache, delayMs, this, success, inCurrentActivity);
    }
}
