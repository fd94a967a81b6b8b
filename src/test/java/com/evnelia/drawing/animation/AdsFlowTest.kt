/*
 * Runs the ad flows from a full MainActivity start under Robolectric. The remote config is made of
 * two animation packs plus an ads config built per test. Before and after each test the ad manager
 * singletons are cleared and the process lifecycle is set to stopped, so nothing carries over.
 * Tests reach home and tap a pack to trigger the full_home interstitial, or simulate going to the
 * background and back by sending process lifecycle events by hand. Results are read from logged
 * FirebaseAnalytics impression events and from the managers' state.
 */
package com.evnelia.drawing.animation

import ads.AppOpenManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.OpenAdManager
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ui.PreviewFragment
import com.evnelia.drawing.animation.ui.home.HomeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Ads through the screens, from MainActivity's start with an ad config in remote config.
 * The home pack tap goes through the `full_home` interstitial (once, then skipped inside the
 * interval; the preview opens either way). The app-open ad shows on return to the foreground only
 * when the splash placement registered it (AdLoadTask / HomeFragment) and not over a showing
 * interstitial.
 */
@RunWith(RobolectricTestRunner::class)
class AdsFlowTest {
    /**
     * Two packs in different categories; the tests expect tapPack to open Cat walk.
     */
    private val packs = """"location_check_internet": "home",
        "list_animation_pack_3": [
            {"title": "Cat walk", "category": "Animals", "previewImageUrl": "cat.png", "listFrames": ["cat1.png"]},
            {"title": "Rain", "category": "Weather", "previewImageUrl": "rain.png", "listFrames": ["rain1.png"]}
        ]"""

    /**
     * Enabled, with no delay and no forced reload; two tests share this interstitial placement.
     */
    private val fullHome = """"full_home": {"enabled": true, "ad_key": "full_home", "delay_seconds": 0, "force_reload": false}"""

    /**
     * Starts with a comma so it can be appended to packs as more JSON members, and placements is
     * pasted inside the placements object. interval_seconds 3600 is an hour, far longer than the
     * few seconds of looper time these tests advance, so a second show lands inside the interval.
     */
    private fun adsConfig(placements: String) = """,
        "ads_config_unit_anitoon": {
          "full_home": [{"enabled": true, "provider": "admob", "unit_id": "unit-home"}],
          "open_app": [{"enabled": true, "provider": "admob", "unit_id": "unit-open"}]
        },
        "ads_config_placement_anitoon": {"settings": {"interval_seconds": 3600}, "placements": {$placements}}"""

    @Before
    fun setUp() {
        resetAdSingletons()
        // Onboarding off, so the start reaches home directly.
        prefs("SHARE_PREF").edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false).commit()
    }

    @After
    fun tearDown() {
        resetAdSingletons()
        stopKoin()
        // Cleared so the next test reads its own config.
        System.clearProperty("remote.config.file")
    }

    /** The ad managers are process-wide singletons; each test starts from none. */
    private fun resetAdSingletons() {
        // The process lifecycle is shared, so an observer left from an earlier start would
        // otherwise still receive the events sent here.
        AppOpenManager.instance?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        AppOpenManager.instance = null
        AppOpenManager.isShowing = false
        OpenAdManager.instance = null
        AdManager.instance = null
        // Puts the process lifecycle back to stopped, so each test begins from the background
        // state.
        process().handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * The application's analytics; the counts read its logged events.
     */
    private fun events() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())

    private fun count(name: String) = events().loggedEvents.count { it.name == name }

    /** Starts the app with [config] in remote config and waits for home's pack list. */
    private fun startAtHome(config: String): ActivityController<MainActivity> {
        // packs followed by a config that begins with a comma, together forming one JSON object
        // body.
        remoteConfig(packs + config)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Waits first for the main destination, then for the nested home fragment's view.
        assertTrue(runUntil { activity.navController?.currentDestination?.id == R.id.mainFragment })
        assertTrue(runUntil { home(activity)?.view != null })
        return controller
    }

    /**
     * HomeFragment sits two fragment managers below the activity: the activity's fragments, then
     * their children, then theirs. Returns null until it exists.
     */
    private fun home(activity: MainActivity) = activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<HomeFragment>().firstOrNull()

    /** Taps the first pack of home's first category; the preview opens once the ad step is done. */
    private fun tapPack(activity: MainActivity) {
        assertTrue(runUntil { home(activity)?.view != null })
        // The outer list of categories; each row holds another RecyclerView with the same id.
        val list = home(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycleViewAnimationPack)
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(0) != null })
        val strip = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycleViewAnimationPack)
        assertTrue(runUntil { strip.getChildAt(0) != null })
        // Clicks the first bound pack view of the first row.
        strip.getChildAt(0).performClick()
    }

    /**
     * Returns whether the preview became the destination in time, for the caller to assert.
     */
    private fun previewOpens(activity: MainActivity) =
        runUntil { activity.navController?.currentDestination?.id == R.id.previewFragment }

    /**
     * The app goes to the background and comes back: the activity stops and starts again, and the
     * process lifecycle reports ON_STOP, then ON_START and ON_RESUME after the activity's. The events
     * are sent here at once (ProcessLifecycleOwner itself reports the stop only after a delay).
     */
    private fun backgroundAndReturn(controller: ActivityController<MainActivity>) {
        controller.pause().stop()
        process().handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        controller.start()
        process().handleLifecycleEvent(Lifecycle.Event.ON_START)
        controller.resume()
        process().handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Cast so events can be sent by hand; the owner's lifecycle is a LifecycleRegistry.
     */
    private fun process() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @Test
    fun homePackTapShowsTheInterstitialOnceThenSkipsItInsideTheInterval() {
        // Only full_home is configured, with no app-open placement.
        val activity = startAtHome(adsConfig(fullHome)).get()
        val interstitials = AdManager.instance!!.getFullscreenAds()
        // Waits for the interstitial to be pooled before tapping, so the first tap finds an ad.
        assertTrue(runUntil { interstitials.adsPool.containsKey("full_home") })
        // Drops the events logged during the start, so only the taps' impressions are counted.
        events().clearLoggedEvents()

        // First tap: the pooled interstitial shows once, then the preview opens.
        tapPack(activity)
        assertTrue(previewOpens(activity))
        assertEquals(1, count("ad_impression_interstitial"))
        // The preview holds the tapped pack.
        assertEquals("Cat walk", (ScreenTestSupport.shown(activity) as PreviewFragment).animationPack.value.title)

        // Second tap inside the interval: no ad, the preview still opens.
        activity.navController!!.popBackStack()
        // The second tap comes seconds after the first, well inside the 3600 s interval.
        tapPack(activity)
        assertTrue(previewOpens(activity))
        // Still one impression in total.
        assertEquals(1, count("ad_impression_interstitial"))
    }

    @Test
    fun appOpenAdShowsOnReturnWhenTheSplashPlacementRegistersItButNotOverAnInterstitial() {
        // Both splash, pointing to the open_app unit, and full_home are configured.
        val controller = startAtHome(adsConfig(""""splash": {"enabled": true, "ad_key": "open_app"}, $fullHome"""))
        val activity = controller.get()
        // The splash itself showed the app-open ad; after its dismissal the next one is loaded.
        assertTrue(runUntil { AppOpenManager.instance?.appOpenAd != null })
        // Drops the splash's own impression, so ad_impression_open counts only the returns.
        events().clearLoggedEvents()

        backgroundAndReturn(controller)
        // One open impression after the first return.
        assertTrue(runUntil { count("ad_impression_open") == 1 })

        // Back again: the reloaded ad shows once more.
        assertTrue(runUntil { AppOpenManager.instance?.appOpenAd != null })
        backgroundAndReturn(controller)
        // Two open impressions in total, one per return.
        assertTrue(runUntil { count("ad_impression_open") == 2 })
        // The next ad is loaded again before the interstitial step.
        assertTrue(runUntil { AppOpenManager.instance?.appOpenAd != null })

        // A return while the home tap's interstitial is on screen shows no app-open ad over it.
        val interstitials = AdManager.instance!!.getFullscreenAds()
        // The interstitial must be pooled, so the tap shows it.
        assertTrue(runUntil { interstitials.adsPool.containsKey("full_home") })
        tapPack(activity)
        // steps caps the loop at 1000 tasks, so it ends even if isShowing never turns true.
        var steps = 0
        // Runs one main-looper task at a time and stops as soon as isShowing is true, so the
        // lifecycle events below arrive while the interstitial is on screen.
        while (!interstitials.isShowing && steps++ < 1000) shadowOf(Looper.getMainLooper()).runOneTask()
        assertTrue(interstitials.isShowing)
        // Only the process lifecycle changes here; the activity itself is not stopped.
        process().handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process().handleLifecycleEvent(Lifecycle.Event.ON_START)
        process().handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // The interstitial step still ends and the preview opens.
        assertTrue(previewOpens(activity))
        // Two more seconds of looper time let any delayed show run, so a late app-open ad would
        // still be counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, count("ad_impression_interstitial"))
        // Open impressions stay at 2: none was shown over the interstitial.
        assertEquals(2, count("ad_impression_open"))
    }

    @Test
    fun appOpenAdStaysOffOnReturnWithoutTheSplashPlacement() {
        // Only an open_app placement, with no splash placement.
        val controller = startAtHome(adsConfig(""""open_app": {"enabled": true, "ad_key": "open_app"}"""))
        // The start preloads the open ad, but nothing registers it for the return to the foreground.
        assertTrue(runUntil { AppOpenManager.instance?.appOpenAd != null })
        // Drops the events from the start, so only the return is counted.
        events().clearLoggedEvents()

        backgroundAndReturn(controller)
        // Two seconds of looper time for any delayed show before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // No open impression: the preloaded ad is not shown on return.
        assertEquals(0, count("ad_impression_open"))
    }
}
