/*
 * Loads, caches and shows a single app open ad for the whole application. load turns a placement
 * key into an ordered list of AdMob ad unit ids from remote config and hands it to loadFromList.
 * loadFromList tries the first id, and FallbackAdListener together with AppOpenLoadCallback moves
 * on to the next id on failure. A loaded ad is kept in appOpenAd with its loadTime, and
 * isAdAvailable decides whether it may still be used. The activity lifecycle callbacks keep
 * currentActivity current so onStart and showAdIfAvailable can show the ad there, while
 * FullScreenCallback flips the static isShowing flag and reloads after dismissal.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import animation.AdProviderInfo;

import app.ads.AdLoadListener;
import app.ads.AdManager;
import app.ads.AdProvider;

import app.lifecycle.AppLifecycleRegistrar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import callbacks.SplashCallback;

import i7.ScreenContent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import adconfig.AdConfig;
import adconfig.AdPlacement;
import adconfig.ConfigProvider;
import adconfig.AdsSettings;
import adconfig.RemoteConfig;

import java.util.Collections;

import registry.AdRegistry;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static AppOpenManager instance;
    /**
     * Set true by FullScreenCallback when the ad is shown and false on dismissal or a failed show;
     * while true, showAdIfAvailable reloads instead of showing.
     */
    public static boolean isShowing;
    public static final AdRegistry companion = new AdRegistry(26, 0);
    public final Application application;
    /**
     * Assigned by AppOpenLoadCallback on a successful load and cleared by FullScreenCallback on
     * dismissal; a failed show leaves it set.
     */
    public AppOpenAd appOpenAd;
    public AppOpenLoadCallback loadCallback;
    public long loadTime;
    /**
     * The placement key from the last accepted load call, reused for silent reloads after
     * dismissal or when no ad is ready to show.
     */
    public String lastAdUnitId;
    public ScreenContent listener;
    /**
     * Set true in load once a non-empty unit list is found; isAdAvailable returns false while it
     * is set.
     */
    public boolean isLoading;
    public Activity currentActivity;
    /**
     * Placement keys whose load has been started; a key found here makes load fail with "Ads is
     * loading".
     */
    public final LinkedHashSet pendingUnitIds;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        this.pendingUnitIds = new LinkedHashSet();
    }

    public final void load(String adUnitId, SplashCallback callback) {
        // Repeat requests for a pending key stop here, before any config lookup, so lastAdUnitId
        // keeps its earlier value.
        if (pendingUnitIds.contains(adUnitId)) {
            if (callback != null) {
                callback.onFailure(new NullPointerException("Ads is loading"));
            }
            return;
        }
        // Recorded even if the key turns out to be unconfigured, so later showAdIfAvailable calls
        // keep retrying this key.
        this.lastAdUnitId = adUnitId;
        RemoteConfig remoteConfig = ConfigProvider.getRemoteConfig(this.application);
        AdConfig adConfig = remoteConfig.getAdConfig();
        // Stays empty, and so ends in the "Ad open does not config" failure, if the config is
        // missing, remote config is disabled, the key is absent or its list is null.
        List adUnits = Collections.emptyList();

        if (adConfig != null && remoteConfig.isRemoteEnabled()) {
            Map placements = adConfig.unitGroups;
            if (placements != null && placements.containsKey(adUnitId)) {
                List placementList = (List) placements.get(adUnitId);
                if (placementList != null) {
                    Iterable iterable = (Iterable) placementList;
                    ArrayList destination = new ArrayList();
                    for (Object element : iterable) {
                        String provider = ((AdPlacement) element).provider;
                        AdProviderInfo providerInfo = AdProvider.info;
                        if (Intrinsics.areEqual(provider, "admob")) {
                            destination.add(element);
                        }
                    }

                    ArrayList collectionDestination =
                                    new ArrayList(destination.size());
                    adUnits = collectionDestination;

                    // Only "admob" placements reach here, in their original order; example:
                    // placements [admob A, other B, admob C] give [A, C], or two copies of the
                    // sample id in test mode.
                    for (Object item : destination) {
                        AdPlacement placement = (AdPlacement) item;
                        AdsSettings settings = AppLifecycleRegistrar.settings;
                        // Throws NullPointerException if AppLifecycleRegistrar.settings has not
                        // been set by the time a key has AdMob placements.
                        Intrinsics.checkNotNull(settings);
                        // test mode uses the public sample app open ad unit
                        collectionDestination.add(
                                settings.testMode
                                        ? "ca-app-pub-3940256099942544/9257395921"
                                        : placement.adUnitId);
                    }
                }
            }
        }

        if (adUnits.isEmpty()) {
            if (callback != null) {
                callback.onFailure(new NullPointerException("Ad open does not config"));
            }
            return;
        }
        // The key and isLoading are marked only after a non-empty list is found, so unconfigured
        // keys never become pending.
        pendingUnitIds.add(adUnitId);
        this.isLoading = true;
        loadFromList(adUnits, new OpenAdLoadTracker(callback, this, adUnitId));
    }

    /**
     * Tries only the first id in the list; when it fails, FallbackAdListener calls back in with
     * the rest, so the ids are attempted one at a time in order.
     */
    public final void loadFromList(List adUnitIds, AdLoadListener listener) {
        if (adUnitIds.isEmpty()) {
            if (listener != null) {
                listener.onFailure(new NullPointerException("No ads found"));
            }
        } else {
            String primaryId = (String) adUnitIds.get(0);
            // A null or blank first id ends the chain with "No ads found" instead of skipping to
            // the next id.
            if (primaryId != null && !primaryId.trim().isEmpty()) {
                FallbackAdListener wrapped =
                                new FallbackAdListener(listener, adUnitIds, this, primaryId);

                if (this.isAdAvailable()) {
                    AppOpenAd cachedAd = this.appOpenAd;
                    if (cachedAd != null) {
                        wrapped.onSuccess(cachedAd);
                    }
                } else {
                    this.loadCallback =
                                    new AppOpenLoadCallback(this, wrapped, primaryId);
                    AdRequest request = new AdRequest.Builder().build();
                    Intrinsics.checkNotNullExpressionValue(request, "build(...)");
                    AppOpenLoadCallback callback = this.loadCallback;
                    Intrinsics.checkNotNull(callback);
                    AppOpenAd.load(this.application, primaryId, request, 1, callback);
                }
            } else if (listener != null) {
                listener.onFailure(new NullPointerException("No ads found"));
            }
        }
    }

    /**
     * cacheReady is true when AdManager's cache manager reports isShowing, which makes this method
     * return false; an exception during those checks leaves it false.
     */
    public final boolean isAdAvailable() {
        Application application = this.application;
        boolean cacheReady;

        try {
            Intrinsics.checkNotNullParameter(application, "context");
            if (AdManager.instance == null) {
                AdManager.instance = new AdManager(application);
            }
            AdManager manager = AdManager.instance;
            Intrinsics.checkNotNull(manager);

            if (!manager.getCacheManager().isShowing) {
                manager.splashCache.getValue();
                cacheReady = false;
            } else {
                cacheReady = true;
            }

            if (AdManager.instance == null) {
                AdManager.instance = new AdManager(application);
            }
            AdManager splashManager = AdManager.instance;
            Intrinsics.checkNotNull(splashManager);

            splashManager.rewardedManager.getValue();
        } catch (Exception e) {
            e.printStackTrace();
            cacheReady = false;
        }
        // Remote config must be enabled to use a cached ad, just as load needs it to build the
        // unit list. Age example: an ad loaded at loadTime T is usable up to T + 14,399,999 ms,
        // and at T + 14,400,000 ms, four hours, it counts as expired.
        boolean remoteConfigEnabled = ConfigProvider.getRemoteConfig(application).isRemoteEnabled();

        // a loaded ad expires after four hours
        return this.appOpenAd != null && remoteConfigEnabled &&
                System.currentTimeMillis() - this.loadTime < 14400000L && !cacheReady && !this.isLoading;
    }

    public final void showAdIfAvailable(Activity activity) {
        if (!isShowing && this.isAdAvailable()) {
            FullScreenCallback fullScreenCallback =
                    new FullScreenCallback(0, activity, this);
            AppOpenAd currentAd = this.appOpenAd;
            if (currentAd != null) {
                currentAd.setFullScreenContentCallback(fullScreenCallback);
            }

            (new Handler(Looper.getMainLooper()))
                            .postDelayed(() -> {
                                // The ad is read again when the delayed task runs 100 ms later, so
                                // an ad cleared in the meantime is not shown; a null activity also
                                // skips showing.
                                AppOpenAd ad = this.appOpenAd;
                                if (ad != null && activity != null) {
                                    ad.show(activity);
                                }
                            }, 100L);
        } else {
            String unitId = this.lastAdUnitId;
            if (unitId != null) {
                this.load(unitId, null);
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The created, started, resumed and save-state callbacks all point currentActivity at the
        // latest activity; paused and stopped leave it unchanged.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Cleared only when the current activity itself is destroyed.
        if (this.currentActivity == activity) this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "bundle");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Runs on the ON_START event of whatever lifecycle this observer is added to; if
        // currentActivity is null, availability is still checked but nothing is shown.
        this.showAdIfAvailable(this.currentActivity);
    }
}
