/*
 * Drives startup ad work through one runnable type whose five untyped fields are cast differently
 * per mode. Mode 1 wraps a mode-0 task in ConsentGate and registers it with AppLifecycleRegistrar.
 * Mode 0 then shows a splash banner and preloads interstitial, native, rewarded,
 * rewarded-interstitial, banner and open placements chosen by key prefix. It finally starts the
 * splash ad, whose completion reaches onComplete through DismissHandler. Mode 2 reads JSON from a
 * URL, stores one key's value in a shared Ref and signals a Condition so a waiting thread can
 * continue.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ads.AppOpenManager
import adconfig.AdType
import adconfig.ConfigProvider
import app.config.StartupConfigCachePolicy
import app.lifecycle.AppLifecycleRegistrar
import app.listener.SplashOpenCallback
import ads.TaskRunnable
import app.splash.SplashDismissAction
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/**
 * Runnable whose work depends on [mode]: 0 loads the default ads and the splash ad,
 * 1 schedules mode 0 through [AppLifecycleRegistrar], 2 fetches a public key.
 */
internal class AdLoadTask : Runnable {
    /**
     * Selects the routine that run() executes; any value outside 0..2 makes run() return without
     * doing anything.
     */
    private val mode: Int
    /**
     * Each routine casts these Any? fields to the types it expects, so an argument of the wrong
     * type throws ClassCastException at the start of that routine. In mode 2, owner is a URL,
     * fragment a Ref, container the key id, activity the lock and onComplete the condition.
     */
    private val owner: Any?
    private val fragment: Any?
    private val container: Any?
    private val onComplete: Any?
    private val activity: Any?

    constructor(
        owner: AdManager,
        activity: FragmentActivity,
        fragment: Fragment,
        container: FrameLayout?,
        onAdDismiss: SplashDismissAction,
    ) : this(owner, fragment, container, activity, onAdDismiss, 1)

    /**
     * Takes its arguments in the order fragment, container, activity, onComplete, mode. The typed
     * constructor above swaps activity and fragment into these slots and always fixes mode to 1.
     */
    constructor(
        owner: Any?,
        fragment: Any?,
        container: Any?,
        activity: Any?,
        onComplete: Any?,
        mode: Int,
    ) {
        this.mode = mode
        this.owner = owner
        this.fragment = fragment
        this.container = container
        this.onComplete = onComplete
        this.activity = activity
    }

    override fun run() {
        when (mode) {
            0 -> runDefaultAds()
            1 -> scheduleDefaultAds()
            2 -> runOpenIdKey()
        }
    }

    /**
     * Works in three stages: the splash banner (guarded by its own try), then placement
     * preloading, then the splash ad. ConfigProvider is queried afresh in each stage instead of
     * sharing one snapshot.
     */
    private fun runDefaultAds() {
        val adManager = owner as AdManager
        val fragment = this.fragment as Fragment
        val container = this.container as ViewGroup?
        val activity = this.activity as FragmentActivity
        val onComplete = this.onComplete as Runnable

        try {
            // Does nothing unless the fragment is added, attached and visible and a container was
            // given; the preload stages below still run in that case.
            if (!fragment.isDetached && fragment.isAdded && !fragment.isHidden && container != null) {
                val ctx = fragment.activity
                if (ctx != null) {
                    val enabled = ConfigProvider.of(ctx).enabled()
                    val adConfig = ConfigProvider.of(ctx).config()
                    val bannerSplashEnabled = adConfig?.units?.get("banner_splash")?.enabled == true
                    if (enabled && bannerSplashEnabled) {
                        // The flag is cleared before the banner request goes out. ShimmerCallback
                        // receives the shimmer view and the container so the load result can be
                        // handled against them.
                        adManager.isActive = false
                        val shimmer = AdManager.addShimmer(container)
                        val bannerContainer = LinearLayout(container.context)
                        bannerContainer.layoutParams = container.layoutParams
                        // This replaces the params copied on the line above, so the banner row
                        // ends up matching the parent's width and wrapping its height.
                        bannerContainer.layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                        container.addView(bannerContainer)
                        adManager.loadBanner(
                            ctx,
                            bannerContainer,
                            "banner_splash",
                            ShimmerCallback(
                                shimmer,
                                fragment,
                                adManager,
                                ctx,
                                container,
                            ),
                        )
                    } else {
                        // Ads are off or the banner_splash unit is disabled: the container is
                        // hidden but keeps its layout space, since INVISIBLE is used rather than
                        // GONE.
                        container.visibility = View.INVISIBLE
                    }
                }
            }
        } catch (exc: Exception) {
            // A failure in the banner step is only printed; the preload and splash stages still
            // run.
            exc.printStackTrace()
        }

        Log.d(
            "TAG::",
            "loadDefaultAds: ${StartupConfigCachePolicy.describe(ConfigProvider.of(activity).config())}",
        )

        val interstitialAds = adManager.interstitialAds
        Log.d("TAG::", "start loadRemainingInterstitial")
        val interstitialConfig = ConfigProvider.of(activity)
        if (!interstitialConfig.enabled()) {
            Log.d("TAG::", "loadRemainingInterstitial start ad config not enable")
        } else {
            val units = interstitialConfig.config()?.units ?: emptyMap()
            // When there is no splash unit this is null, so only full placements whose own unitId
            // is null get dropped.
            val splashUnitId = units["splash"]?.unitId
            // Every "full" placement except those sharing the splash unit id
            val ids = units.filterKeys { it.startsWith("full", ignoreCase = false) }
                .keys
                .filterTo(LinkedHashSet<String>()) { units[it]?.unitId != splashUnitId }
            // Example: splash=A, full_home=A, full_exit=B gives ids {full_exit}, because full_home
            // shares the splash unit id.
            if (ids.isEmpty()) {
                Log.d("TAG::", "loadRemainingInterstitial: No ad unit to load")
            } else {
                ids.forEach { unitKey -> interstitialAds.load(activity, unitKey, null) }
            }
        }

        // This is the same interstitialAds object used above. The backup key is set and
        // full_backup is loaded even when the ad config is disabled.
        val backupAds = adManager.interstitialAds
        backupAds.backupKey = "full_backup"
        backupAds.load(activity, "full_backup", null)

        val nativeLoader = adManager.nativeLoader
        Log.d("TAG::", "start loadRemainingNative")
        val nativeConfig = ConfigProvider.of(activity)
        if (!nativeConfig.enabled()) {
            Log.d("TAG::", "loadRemainingNative start ad config not enable")
        } else {
            val units = nativeConfig.config()?.units ?: emptyMap()
            // Prefixes are matched case-sensitively: native_home and fsn_main qualify, while
            // Native_home does not.
            val ids = units.filterKeys {
                it.startsWith("native", ignoreCase = false) || it.startsWith("fsn", ignoreCase = false)
            }
                .keys
                .toSet()
            if (ids.isEmpty()) {
                Log.d("TAG::", "loadRemainingNative: No ad unit to load")
            } else {
                ids.forEach { unitKey -> nativeLoader.load(activity, unitKey, null) }
            }
        }

        val rewardedManager = adManager.rewardedManager.value
        Log.d("TAG::", "start loadRemainingReward")
        val remoteConfig = ConfigProvider.of(activity)
        if (!remoteConfig.enabled()) {
            Log.d("TAG::", "loadRemainingReward start ad config not enable")
        } else {
            val units = remoteConfig.config()?.units ?: emptyMap()
            // Keys starting with inter_reward do not match this prefix; they are handled in the
            // next block.
            val ids = units.filterKeys { it.startsWith("reward", ignoreCase = false) }
                .keys
                .toSet()
            if (ids.isEmpty()) {
                Log.d("TAG::", "loadRemainingReward: No ad unit to load")
            } else {
                ids.forEach { unitKey -> rewardedManager.load(activity, unitKey, null) }
            }
        }

        val interstitialManager = adManager.rewardedInterstitialManager.value
        Log.d("TAG::", "start loadRemainingRewardInter")
        val interstitialRemoteConfig = ConfigProvider.of(activity)
        if (!interstitialRemoteConfig.enabled()) {
            Log.d("TAG::", "loadRemainingReward start ad config not enable")
        } else {
            val units = interstitialRemoteConfig.config()?.units ?: emptyMap()
            val ids = units.filterKeys { it.startsWith("inter_reward", ignoreCase = false) }
                .keys
                .toSet()
            if (ids.isEmpty()) {
                Log.d("TAG::", "loadRemainingInterstitial: No ad unit to load")
            } else {
                ids.forEach { unitKey ->
                    val listener = RewardedLoadListener(null)
                    val adUnit = ConfigProvider.of(activity).config()?.units?.get(unitKey)
                    val enabled = adUnit?.enabled ?: false
                    val unitId = adUnit?.unitId.orEmpty()
                    // The checks run in this order: placement enabled with a unit id, manager
                    // config present and enabled, a collection for the unit id, a non-empty
                    // collection, unit not cached, unit not already loading. The first check that
                    // fails reports its reason and skips the load.
                    if (!enabled || unitId.isEmpty()) {
                        Log.d("TAG::", "load: $unitKey Placement not Enable")
                        listener.onFailed("Placement not Enable")
                    } else {
                        val adConfig = interstitialManager.configStore.config()
                        if (adConfig != null && interstitialManager.configStore.enabled()) {
                            val collections = adConfig.collections
                            val adIds =
                                if (unitId.isNotEmpty() && collections != null && collections.containsKey(unitId)) {
                                    collections[unitId]!!
                                } else {
                                    null
                                }
                            if (adIds == null) {
                                listener.onFailed("collection is empty")
                            } else {
                                // The manager receives a new ArrayList copy of the collection
                                // rather than the config's own list.
                                val ordered = ArrayList(adIds)
                                if (ordered.isEmpty()) {
                                    listener.onFailed("unit is empty")
                                } else if (interstitialManager.adsCache.containsKey(unitId)) {
                                    listener.onFailed("Ads already loaded $unitKey")
                                } else if (interstitialManager.loadingUnits.contains(unitId)) {
                                    listener.onFailed("$unitKey is loading")
                                } else {
                                    interstitialManager.load(
                                        activity,
                                        unitId,
                                        ordered,
                                        RewardedLoadListener(interstitialManager, unitId, listener),
                                    )
                                }
                            }
                        } else {
                            listener.onFailed("Placement not Enable")
                        }
                    }
                }
            }
        }

        val bannerManager = adManager.bannerManager
        val bannerSettings = ConfigProvider.of(activity).config()?.settings
        // Banner preloading happens only when settings exist and preloadBanner is true. Note that
        // banner_splash also matches the banner prefix.
        if (bannerSettings != null && bannerSettings.preloadBanner) {
            Log.d("TAG::", "start loadRemainingBanner")
            val bannerConfig = ConfigProvider.of(activity)
            if (!bannerConfig.enabled()) {
                Log.d("TAG::", "loadRemainingBanner start ad config not enable")
            } else {
                val units = bannerConfig.config()?.units ?: emptyMap()
                val ids = units.filterKeys { it.startsWith("banner", ignoreCase = false) }
                    .keys
                    .toSet()
                if (ids.isEmpty()) {
                    Log.d("TAG::", "loadRemainingBanner: No ad unit to load")
                } else {
                    ids.forEach { unitKey -> bannerManager.preload(activity, null, unitKey) }
                }
            }
        }

        // Open placements are preloaded here only when the splash type is not OPEN; in the OPEN
        // case the splash path below loads through OpenAdManager instead. The !! throws if
        // AppOpenManager.instance is still null after the first getInstance call.
        if (AdManager.getType(activity) != AdType.OPEN) {
            OpenAdManager.getInstance(activity)
            val appOpenManager = AppOpenManager.instance!!
            androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.removeObserver(appOpenManager)
            val openController = OpenAdManager.getInstance(activity)
            Log.d("TAG::", "start loadDefaultOpenAds")
            val openRemoteConfig = ConfigProvider.of(activity)
            if (!openRemoteConfig.enabled()) {
                Log.d("TAG::", "loadDefaultOpenAds start ad config not enable")
            } else {
                val units = openRemoteConfig.config()?.units ?: emptyMap()
                val ids = units.filterKeys { it.startsWith("open", ignoreCase = false) }
                    .keys
                    .toSet()
                if (ids.isEmpty()) {
                    Log.d("TAG::", "loadDefaultOpenAds: No ad unit to load")
                } else {
                    ids.forEach { unitKey -> openController.load(unitKey, null) }
                }
            }
        }

        // This is set before any branch runs so that every path can end in onComplete.
        // INTERSTITIAL runs the splash step at once if it is already loaded, otherwise passes it
        // as the load callback. OPEN marks the splash as pending. Any other type runs the
        // completion action directly.
        adManager.onCompleteAction = DismissHandler(onComplete)
        when (AdManager.getType(activity)) {
            AdType.INTERSTITIAL -> {
                val splashAction = SplashAdRunnable(adManager, activity, 0)
                if (adManager.isSplashAdLoaded()) {
                    splashAction.run()
                } else {
                    adManager.interstitialAds.load(activity, "splash", splashAction)
                }
            }
            AdType.OPEN -> {
                adManager.pendingSplash = true
                val splashAction = SplashAdRunnable(adManager, activity, 1)
                val splashCallback = SplashOpenCallback(splashAction, adManager, activity, 1)
                OpenAdManager.getInstance(activity).load("splash", splashCallback)
            }
            else -> {
                adManager.pendingSplash = false
                adManager.onCompleteAction?.run()
            }
        }
    }

    /**
     * The mode-0 task is built with fragment.activity, not the activity passed in; only the
     * Application comes from that activity. If the fragment has no activity, nothing is registered
     * and onComplete is never run. The registered chain is DismissHandler, then TaskRunnable mode
     * 2, then ConsentGate, then the mode-0 task, with onComplete wrapped in TaskRunnable mode 5.
     */
    private fun scheduleDefaultAds() {
        val adManager = owner as AdManager
        val activity = this.activity as Activity
        val fragment = this.fragment as Fragment
        val container = this.container as ViewGroup?
        val onComplete = this.onComplete as Runnable

        val application = activity.application
        val afterLoad = TaskRunnable(onComplete, 5)
        val activity2 = fragment.activity
        if (activity2 != null) {
            val defaultAdsTask = AdLoadTask(adManager, fragment, container, activity2, afterLoad, 0)
            val deferredTask = ConsentGate(adManager, activity2, defaultAdsTask)
            AppLifecycleRegistrar.register(application, DismissHandler(TaskRunnable(deferredTask, 2)))
        }
    }

    /**
     * Runs on a worker thread while another thread waits on the condition. A read or JSON error is
     * only logged and leaves the Ref holding its previous value.
     */
    private fun runOpenIdKey() {
        val url = owner as URL
        @Suppress("UNCHECKED_CAST")
        val publicKeyRef = fragment as Ref.ObjectRef<String?>
        val keyId = container as String
        val lock = activity as ReentrantLock
        val condition = onComplete as Condition

        val connection = url.openConnection() as HttpURLConnection
        try {
            try {
                val content = connection.inputStream.bufferedReader(Charsets.UTF_8).readText()
                connection.inputStream.close()
                publicKeyRef.element = JSONObject(content).optString(keyId)
            } catch (exc: Exception) {
                Log.d("KeyFetcher", exc.message ?: "Error getting public key")
            }
        } finally {
            // Always wake the thread waiting for the key
            connection.disconnect()
            // The lock is taken because Condition.signal requires holding the associated lock. The
            // waiter is woken whether or not a key was stored.
            lock.lock()
            try {
                condition.signal()
            } finally {
                lock.unlock()
            }
        }
    }
}
