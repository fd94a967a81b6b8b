/*
 * Central entry point for showing ads: it reads per-placement settings from ConfigProvider's
 * config and routes each request to a manager for interstitial, banner, native, rewarded or
 * app-open ads. Most entry points first look up the placement's AdReward in config.placements,
 * treat a missing config, map or entry as disabled, and use its adKey to find cached ads or ad
 * unit lists. Splash handling picks an app-open or an interstitial ad from the splash placement's
 * key prefix, and runs the stored DismissHandler, if any, whenever no ad can be shown. The static
 * instance and the Companion wrapper hold the shared manager, and several methods are alternate
 * names that delegate to the main ones.
 */
package app.ads;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ads.AppOpenManager;
import ads.FullScreenCallback;
import ads.TaskRunnable;
import adapi.NativeAdHolder;
import adapi.RewardAdHolder;
import adapi.ViewCallback;
import adconfig.AdConfig;
import adconfig.AdPlacement;
import adconfig.AdReward;
import adconfig.AdSettings;
import adconfig.AdType;
import adconfig.ConfigProvider;
import admob.AdmobRewardHolder;
import banner.BannerManager;
import com.veltelix.ads.NativeAdView;
import com.evnelia.drawing.animation.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.UserMessagingPlatform;
import common.ValueUtils;
import nativeloading.NativeLoader;
import registry.AdRegistry;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Most managers sit behind Kotlin lazies built from ManagerProvider instances that differ only in
 * their integer argument, so each is created on its first getValue and the same object is returned
 * afterwards.
 */
public final class AdManager {
    /**
     * Shared manager read and written through Companion; getInstance returns whatever was last
     * stored, or null if nothing was.
     */
    public static AdManager instance;
    public final Lazy<InterstitialAds> cacheManager;
    public final Lazy<BannerLoader> configHolder;
    public final Lazy<ConsentUtils> consentManager;
    /**
     * Set true by the constructor, onResume and onPause, and read through isResumed; in this class
     * only setResumed can make it false.
     */
    public boolean isActive;
    public final Lazy lazyHolder;
    public DismissHandler onCompleteAction;
    /**
     * When true, both onResume and onPause call showSplash.
     */
    public boolean pendingSplash;
    public final Lazy<RewardAdManager> rewardedManager;
    public final Lazy<SplashCache> splashCache;
    public final Lazy<RewardedInterstitialLoader> rewardedInterstitialManager;
    /** The same rewarded manager under the name screens use. */
    public final Lazy<RewardAdManager> rewardAdManager;
    public final BannerManager bannerManager;
    public final NativeLoader nativeManager;

    /**
     * Only the native loader and the banner manager are built here; building the banner manager
     * calls configHolder.getValue, so the BannerLoader is created at construction too, while the
     * other managers wait for their first use.
     */
    public AdManager(final Context context) {
        this.cacheManager = (Lazy) LazyKt.lazy(new ManagerProvider(context, 0));
        this.configHolder = (Lazy) LazyKt.lazy(new ManagerProvider(context, 1));
        this.splashCache = (Lazy) LazyKt.lazy(new ManagerProvider(context, 2));

        this.nativeManager = new NativeLoader(context);
        this.bannerManager = new BannerManager(nativeManager, (BannerLoader) this.configHolder.getValue());
        new NativeLoader(this.nativeManager, (BannerLoader) this.configHolder.getValue());

        this.rewardedManager = (Lazy) LazyKt.lazy(new ManagerProvider(context, 3));
        this.rewardedInterstitialManager = (Lazy) LazyKt.lazy(new ManagerProvider(context, 4));
        this.rewardAdManager = this.rewardedManager;
        LazyKt.lazy(new ManagerProvider(context, 5));
        this.lazyHolder = LazyKt.lazy(new ManagerProvider(context, 6));

        this.consentManager = (Lazy) LazyKt.lazy(new AdLoader(0));
        this.isActive = true;
    }

    /**
     * Adds a shimmer that fills the parent's width and wraps its height, and puts inside it a
     * solid-coloured placeholder whose height is the banner_height dimension, so the slot takes a
     * banner's height before any banner arrives.
     */
    public static ShimmerFrameLayout createShimmerBanner(ViewGroup parent) {
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(parent.getContext());
        shimmer.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        // Start the shimmer animation only when it is attached and not yet running
        shimmer.startShimmer();
        parent.addView(shimmer);
        TextView placeholder = new TextView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, parent.getContext().getResources().getDimensionPixelSize(R.dimen.banner_height));
        placeholder.setLayoutParams(params);
        placeholder.setBackgroundColor(-7829368);
        shimmer.addView(placeholder);
        return shimmer;
    }

    /**
     * Returns the placement's directShow flag, not its enabled flag; a missing config, placements
     * map or entry gives false. showSplash uses it to choose showDirectInterstitial over
     * showInterstitial.
     */
    public static boolean isEnabled(Activity activity, String placement) {
        AdReward ad;
        AdConfig config = ConfigProvider.getInstance(activity).getConfig();
        Map map;
        if (config != null) {
            map = config.placements;
        } else {
            map = null;
        }
        if (map != null) {
            ad = (AdReward) map.get(placement);
        } else {
            ad = null;
        }

        return ad != null && ad.directShow;
    }

    /**
     * Maps an enabled splash placement to an ad type by its adKey prefix: an adKey of
     * "open_splash" gives OPEN, "full_splash" gives INTERSTITIAL, and any other key, a null key, a
     * disabled placement or a missing config gives null, which showSplash treats as nothing to
     * show.
     */
    public static AdType getSplashAdType(Activity activity) {
        AdReward ad;
        AdConfig config = ConfigProvider.getInstance(activity).getConfig();
        Map map;
        if (config != null) {
            map = config.placements;
        } else {
            map = null;
        }
        if (map != null) {
            ad = (AdReward) map.get("splash");
        } else {
            ad = null;
        }

        if (ad != null && ad.enabled) {
            AdType openType = AdType.OPEN;
            String val = ad.adKey;
            if (val != null && val.startsWith("open")) {
                return openType;
            }
            AdType interType = AdType.INTERSTITIAL;
            if (val != null && val.startsWith("full")) {
                return interType;
            }
            return null;
        }
        return null;
    }

    /**
     * Reads the current consent status from Google's User Messaging Platform for the activity; the
     * consent helper is fetched only so that it gets created, and its value is not used.
     */
    public final boolean hasConsent(Activity activity) {
        // Make sure the lazily created consent helper exists
        this.consentManager.getValue();

        final int status = UserMessagingPlatform.getConsentInformation(activity).getConsentStatus();
        // Only status 3 (OBTAINED) counts as consent; every other status returns false.
        return status == 3;
    }

    public final InterstitialAds getCacheManager() {
        return (InterstitialAds) this.cacheManager.getValue();
    }

    /**
     * True only when the interstitial pool already holds an ad under the splash placement's adKey.
     */
    public final boolean hasSplashCached() {
        final InterstitialAds manager = getCacheManager();
        AdConfig config = manager.config.getConfig();
        Map map;
        if (config != null) {
            map = config.placements;
        } else {
            map = null;
        }
        AdReward splashAd = null;
        if (map != null) {
            splashAd = (AdReward) map.get("splash");
        }

        String key = "";
        if (splashAd != null && splashAd.adKey != null) {
            key = splashAd.adKey;
        }

        if (manager.adsPool.containsKey(key)) {
            return true;
        }
        // With no pooled splash ad, a "splash" entry in SplashCache, if one is present, is passed
        // to ValueUtils.consume, and the result is still false.
        final SplashCache cache = (SplashCache) this.splashCache.getValue();
        if (cache.entries.containsKey("splash")) {
            ValueUtils.consume(cache.entries.get("splash"));
        }
        return false;
    }

    public final boolean isNativeReady(final String key) {
        return this.nativeManager.isLoaded(key);
    }

    /**
     * Shows a banner for placementKey in container and reports through callback: onLoaded with the
     * view, or onFailed when the placement is off, ads cannot be shown, the adKey has no unit
     * list, no unit is enabled, or no preloaded banner is available. Without banner preloading, or
     * for banner_splash, it loads live through BannerManager.loadAndShow; otherwise it takes a
     * banner from the preloader's cache.
     */
    public final void loadBanner(final FragmentActivity activity, final LinearLayout container, final String placementKey, final ViewCallback callback) {
        final BannerManager banner = this.bannerManager;
        Map<String, AdReward> map = null;
        final AdConfig config = ConfigProvider.getInstance(activity).getConfig();
        if (config != null) {
            map = config.placements;
        }

        AdReward bannerAd = null;
        if (map != null) {
            bannerAd = map.get(placementKey);
        }
        boolean isEnabled = bannerAd != null && bannerAd.enabled;
        String bannerKey = "";
        if (bannerAd != null && bannerAd.adKey != null) {
            bannerKey = bannerAd.adKey;
        }

        // This check reports failure without hiding container; the ads-off, no-unit-list and
        // no-enabled-unit checks below also set it to GONE.
        if (!isEnabled || bannerKey.length() == 0) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        String message = "loadAndShowBanner: ".concat(bannerKey);

        Log.d("TAG::", message);
        AdConfig config2 = ConfigProvider.getInstance(activity).getConfig();


        if (!ConfigProvider.getInstance(activity).canShowAds() || config2 == null) {
            container.setVisibility(8);
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }

        List<AdPlacement> adList = null;
        Map<String, List<AdPlacement>> adPlacementMap = null;
        // adUnits maps a placement's adKey to its list of AdPlacement units; only a key present in
        // the map yields a list.
        if (bannerKey.length() != 0 && (adPlacementMap = config2.adUnits) != null && adPlacementMap.containsKey(bannerKey)) {
            adList = adPlacementMap.get(bannerKey);
            kotlin.jvm.internal.Intrinsics.checkNotNull(adList);
        }

        if (adList == null) {
            container.setVisibility(8);
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }

        // loadAndShow gets this copy, so anything done to it later leaves the config's own adUnits
        // list unchanged.
        final java.util.ArrayList listCopy = new java.util.ArrayList();
        listCopy.addAll(adList);
        boolean hasEnabled = false;
        if (!listCopy.isEmpty() && !listCopy.isEmpty()) {
            Iterator iter = listCopy.iterator();
            while (iter.hasNext()) {
                    if (((AdPlacement) iter.next()).enabled) {
                        hasEnabled = true;
                        break;
                    }
                }
        }

        if (!hasEnabled) {
            if (callback != null) {
                callback.onFailed();
            }
            container.setVisibility(8);
            return;
        }

        final AdSettings settings = config2.settings;
        // Live loading is used when settings are missing, preloading is off, or the placement is
        // banner_splash; the container is made visible before the load starts.
        if (settings == null || !settings.preloadBanner || kotlin.jvm.internal.Intrinsics.areEqual(placementKey, "banner_splash")) {

            container.setVisibility(0);
            banner.loadAndShow(activity, placementKey, bannerKey, listCopy, container, callback);
            return;
        }


        // Take a preloaded banner, falling back to the preloaded backup banner
        final BannerLoader loader = (BannerLoader) banner.preloader;
        AdConfig config3 = loader.config.getConfig();
        Map<String, AdReward> adPlacements = null;
        if (config3 != null) {
            adPlacements = config3.placements;
        }

        AdReward preloadedAd = null;
        if(adPlacements != null) {
            preloadedAd = adPlacements.get(placementKey);
        }

        boolean isPreloadedEnabled = preloadedAd != null && preloadedAd.enabled;
        String preloadedKey = "";
        if (preloadedAd != null && preloadedAd.adKey != null) {
            preloadedKey = preloadedAd.adKey;
        }

        View banner2 = null;
        // A disabled or keyless placement skips the cache and starts no load, so the call ends in
        // onFailed.
        if (isPreloadedEnabled && preloadedKey.length() != 0) {
            HashMap cache = loader.banners;
            banner2 = (View) cache.get(preloadedKey);
            if (banner2 != null) {
                cache.remove(preloadedKey);

                // A banner taken from the cache is removed from it and the placement is queued to
                // load again, so a later call can find a fresh one.
                loader.load(activity, null, placementKey);
            } else {
                String backupKey = "";
                AdReward backupAd = null;
                boolean isBackupEnabled = false;
                if (adPlacements != null) {
                    backupAd = (AdReward) adPlacements.get("banner_backup");
                }

                isBackupEnabled = backupAd != null && backupAd.enabled;
                if (backupAd != null && backupAd.adKey != null) {
                    backupKey = backupAd.adKey;
                }

                // Example: placement not cached but banner_backup cached: the backup view is used
                // and both banner_backup and the placement are reloaded; if neither is cached,
                // both are reloaded and banner2 stays null, so this call fails.
                if (isBackupEnabled && backupKey.length() != 0) {
                    banner2 = (View) cache.get(backupKey);
                    if (banner2 != null) {
                        cache.remove(backupKey);
                        loader.load(activity, null, "banner_backup");

                        loader.load(activity, null, placementKey);
                    } else {
                        loader.load(activity, null, placementKey);
                        loader.load(activity, null, "banner_backup");
                    }
                } else {
                    // With no backup to fall back on, the placement itself is loaded for the next call.
                    loader.load(activity, null, placementKey);
                }
            }
        }

        // A cached banner may still sit in an earlier parent, and Android throws when a view that
        // has a parent is added to another group; removeAllViews clears every child of that old
        // parent, not only the banner.
        if (banner2 != null) {
            container.setVisibility(0);
            final ViewParent viewParent = banner2.getParent();
            ViewGroup parent = null;
            if (viewParent instanceof ViewGroup) {
                parent = (ViewGroup) viewParent;
            }
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(banner2);
            if (callback != null) {
                callback.onLoaded(banner2);
            }
            return;
        }

        // Nothing came from the cache: the container keeps its current visibility and the caller
        // is told the load failed.
        if (callback != null) {
            callback.onFailed();
        }
    }


    /**
     * OpenAdManager.getInstance is called before AppOpenManager.instance is read, and checkNotNull
     * throws if that field is still null; the app-open manager then observes the whole process
     * lifecycle.
     */
    public final void initOpenAd(Activity activity) {
        OpenAdManager.companion.getInstance(activity);
        AppOpenManager appOpen = AppOpenManager.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appOpen);

        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpen);
    }

    /**
     * Same body as onPause: the manager becomes active and, when pendingSplash is set, showSplash
     * runs, which itself runs onCompleteAction when no ad is available.
     */
    public final void onResume(FragmentActivity activity) {
        this.isActive = true;
        if (this.pendingSplash) {
            showSplash(activity);
        }
    }

    /**
     * Shows the cached native ad for the placement's adKey, removes it from loadedAds so it is
     * shown only once, and preloads a replacement by placement key; with no cached ad the
     * container is hidden and the preload still starts.
     */
    public final void showNativeAd(Context activity, NativeAdView container, String key) {
        NativeLoader loader = this.nativeManager;


        Map<String, AdReward> adMap = null;
        final AdConfig config = ConfigProvider.getInstance(activity).getConfig();
        if (config != null) {
            adMap = config.placements;
        }

        AdReward ad = null;
        if (adMap != null) {
            ad = adMap.get(key);
        }
        boolean isEnabled = ad != null && ad.enabled;
        String adKey = "";
        if (ad != null && ad.adKey != null) {
            adKey = ad.adKey;
        }

        // The container is configured from the placement before any check, so ad can be null here
        // and the view may then be hidden.
        container.setUpNativeConfig(ad);

        // When ads are off or the placement is disabled, the view is hidden and no preload starts.
        if (!ConfigProvider.getInstance(activity).canShowAds()) {
            container.setVisibility(8);
            return;
        }

        if (!isEnabled) {
            container.setVisibility(8);
            return;
        }

        // loadedAds is keyed by the unit adKey, while preload is called with the placement key.
        boolean containsAd = ((Map) loader.loadedAds).containsKey(adKey);
        if (containsAd) {
            final NativeAdHolder adController = (NativeAdHolder) ((Map) loader.loadedAds).get(adKey);
            // A null entry under the key is neither shown nor removed, but a preload still starts.
            if (adController != null) {
                container.setVisibility(0);
                adController.show(container);
                ((Map) loader.loadedAds).remove(adKey);
            }
            loader.preload(activity, key, null);
        } else {
            container.setVisibility(8);
            loader.preload(activity, key, null);
        }
    }

    /**
     * Shows a cached rewarded ad for placementKey; failures reach callback as message strings:
     * placement disabled or ads off, nothing cached under the adKey, or a cached holder without an
     * ad unit or loaded RewardedAd.
     */
    public final void showRewardedAd(final Activity activity, final String placementKey, final AdCallback2 callback) {
        final RewardAdManager loader = (RewardAdManager) this.rewardedManager.getValue();
        final AdConfig config = ConfigProvider.getInstance(activity).getConfig();

        Map<String, AdReward> map = null;
        if (config != null) {
            map = config.placements;
        }


        AdReward ad = null;
        if(map != null) {
            ad = map.get(placementKey);
        }
        boolean isEnabled = ad != null && ad.enabled;
        String adKey = "";
        if (ad != null && ad.adKey != null) {
            adKey = ad.adKey;
        }
        if (!ConfigProvider.getInstance(activity).canShowAds() || !isEnabled) {
            callback.onError("show ads error, Ad is disable");
            return;
        }
        if (loader.adsCache.containsKey(adKey)) {
            // A key mapped to null returns without calling callback at all.
            final RewardAdHolder adState = (RewardAdHolder) loader.adsCache.get(adKey);
            if (adState != null) {
                final RewardShowCallback listener = new RewardShowCallback(callback, loader, adKey, activity, placementKey);
                final AdmobRewardHolder ready = (AdmobRewardHolder) adState;
                if (ready.adUnit != null) {
                    final RewardedAd rewardedAd = ready.rewardedAd;
                    if (rewardedAd != null) {
                        // The full-screen callback, wrapping listener, is attached before show so
                        // that dismissal and show failures pass through listener.
                        rewardedAd.setFullScreenContentCallback(new FullScreenCallback(2, activity, listener));
                        final RewardedAd adToShow = ready.rewardedAd;
                        if (adToShow != null) {
                            // The earned reward is only stored on listener.rewardItem here, not
                            // passed to callback directly.
                            adToShow.show(activity, rewardItem -> listener.rewardItem = rewardItem);
                        }
                        return;
                    }
                }

                // A holder without ad unit or loaded ad reports its error through listener rather
                // than straight to callback.
                listener.onError("No ads in ads pool");
            }
        } else {
            callback.onError("load ads error, Reward was not init");
        }
    }

    public final void showSplash(Activity activity) {
        AdType type = getSplashAdType(activity);
        final DismissHandler act = this.onCompleteAction;

        // No splash type, because the placement is disabled, has no key or has an unknown prefix,
        // just runs the completion action.
        if (type == null) {
            if (act != null) {
                act.run();
                return;
            }
            return;
        }

        if (type != AdType.INTERSTITIAL) {
            if (type == AdType.OPEN) {
                AdRegistry repo = OpenAdManager.companion;
                AppOpenManager appOpenManager = repo.getInstance(activity).getAppOpenManager();
                // With no app-open ad loaded, the completion action runs instead.
                if (!appOpenManager.isAdAvailable()) {
                    if (act != null) {
                        act.run();
                        return;
                    }

                    return;
                }


                // ReloadAdCallback becomes the app-open listener before the ad is shown;
                // removeOpenAdCallback clears it again.
                final ReloadAdCallback adLifecycleObserver = new ReloadAdCallback(this, activity, act);

                    repo.getInstance(activity);
                    final AppOpenManager openManager = AppOpenManager.instance;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(openManager);
                    openManager.listener = adLifecycleObserver;
                    // initOpenAd adds the app-open manager as a lifecycle observer each time this
                    // path runs.
                    this.initOpenAd(activity);

                    repo.getInstance(activity);
                    final AppOpenManager appOpenManager2 = AppOpenManager.instance;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(appOpenManager2);
                    appOpenManager2.showAdIfAvailable(activity);
            } else {
                if (act != null) {
                    act.run();
                    return;
                }

                return;
            }
        }
        else {
            // The interstitial path needs the splash ad already in the pool; otherwise the
            // completion action runs.
            if (!this.hasSplashCached()) {
                if (act != null) {
                    act.run();
                }

                return;
            } else {
                // The completion action is wrapped in AdCallback and TaskRunnable and handed to
                // the interstitial manager as its callback.
                TaskRunnable adCallback = new TaskRunnable(new AdCallback(act, 0), 0);
                // A splash placement with directShow set selects showDirectInterstitial.
                if (isEnabled(activity, "splash")) {
                    this.getCacheManager().showDirectInterstitial(activity, "splash", false, adCallback);
                } else {
                    this.getCacheManager().showInterstitial(activity, "splash", false, adCallback);
                }

            }
        }
    }

    /**
     * Detaches the listener that showSplash set on the app-open manager; checkNotNull throws if
     * the manager instance is absent.
     */
    public final void removeOpenAdCallback(Activity activity) {
        OpenAdManager.companion.getInstance(activity);
        AppOpenManager appOpen = AppOpenManager.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appOpen);
        appOpen.listener = null;
    }


    /** The static members under the names Kotlin callers use (AdManager.Companion.instance ...). */
    public static final AdManagerCompanion Companion = new AdManagerCompanion();

    public static final class AdManagerCompanion {
        public AdManager getInstance() {
            return instance;
        }

        public void setInstance(AdManager manager) {
            instance = manager;
        }

        public AdType getSplashAdType(Activity activity) {
            return AdManager.getSplashAdType(activity);
        }
    }

    public static AdType getType(Activity activity) {
        return getSplashAdType(activity);
    }

    public static ShimmerFrameLayout addShimmer(ViewGroup parent) {
        return createShimmerBanner(parent);
    }

    /** The interstitial ads (also the full-screen ads AppUtils shows between screens). */
    public final InterstitialAds getInterstitialAds() {
        return getCacheManager();
    }

    public final InterstitialAds getFullscreenAds() {
        return getCacheManager();
    }

    public final InterstitialAds cacheManager() {
        return getCacheManager();
    }

    public final NativeLoader getNativeLoader() {
        return nativeManager;
    }

    public final void showNative(Context context, NativeAdView container, String key) {
        showNativeAd(context, container, key);
    }

    public final boolean isSplashAdLoaded() {
        return hasSplashCached();
    }

    /** True when the native placement (or unit) key has a preloaded ad. */
    public final boolean isReady(String key) {
        return isNativeReady(key);
    }

    /** True when the placement shows a rewarded interstitial (its key or unit key starts with inter_reward). */
    public static boolean isRewarded(Context context, String placementKey) {
        AdConfig config = ConfigProvider.getInstance(context).getConfig();
        AdReward placement = config != null ? config.placements.get(placementKey) : null;
        // placementKey is checked first, so "inter_reward_level" matches without any config;
        // otherwise the placement's adKey prefix decides, and a missing placement gives false.
        return placementKey.startsWith("inter_reward") || (placement != null && placement.adKey != null && placement.adKey.startsWith("inter_reward"));
    }

    public final void resume(FragmentActivity activity) {
        onResume(activity);
    }

    public final boolean isResumed() {
        return isActive;
    }

    /**
     * The only method in this class that can make isActive false.
     */
    public final void setResumed(boolean resumed) {
        this.isActive = resumed;
    }

    /**
     * Ends the pause taken while the splash banner loads (SwitchRunnable 20, two seconds after the
     * banner showed): the manager is active again and a deferred splash ad is shown.
     */
    public final void onPause(Activity activity) {
        this.isActive = true;
        if (this.pendingSplash) {
            showSplash(activity);
        }
    }

    /**
     * Shows the placement's native ad in view: a preloaded one at once, else after it loads; the
     * view is hidden when the placement is off or nothing loads.
     */
    public final void loadNative(Context context, NativeAdView view, String placementKey) {
        if (placementKey == null) {
            view.setVisibility(View.GONE);
            return;
        }
        // isLoaded is asked with the placement key, while showNativeAd looks up loadedAds by the
        // placement's adKey.
        if (nativeManager.isLoaded(placementKey)) {
            showNativeAd(context, view, placementKey);
            return;
        }
        // onSuccess goes back through showNativeAd, which repeats its own checks, hides the view
        // if the ad is still not cached, and starts another preload.
        nativeManager.load(context, placementKey, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                showNativeAd(context, view, placementKey);
            }

            @Override
            public void onFailure(Exception exception) {
                view.setVisibility(View.GONE);
            }
        });
    }
}
