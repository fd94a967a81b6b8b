/*
 * Checks the interstitial rules of the full-screen ad manager under Robolectric against one ad
 * config. setUp writes a JSON config file, points the remote.config.file property at it and runs
 * ConfigFetchTask so the unit and placement tables are loaded. It then installs a fresh AdManager
 * as the shared instance and clears the logged analytics events. Each test loads placements, calls
 * a show method with a counting action and advances the main looper. It then checks how often the
 * action ran, how many ad_impression_interstitial events were logged and what the pool and screens
 * hold. tearDown removes the property and the file, so later tests do not read this config.
 */
package app.ads

import adconfig.ConfigProvider
import ads.TaskRunnable
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.screen.LoadingActivity
import com.evnelia.drawing.animation.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.veltelix.ads.ads.FullscreenNativeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.SharedPrefs
import remoteconfig.ConfigFetchTask
import java.io.File
import java.time.Duration

/** Interstitial rules of InterstitialAds with an ad config read from remote config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialRulesTest {
    /**
     * Temporary JSON config, written in setUp and deleted in tearDown.
     */
    private lateinit var file: File
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        file = File.createTempFile("remote_config", ".json")
        // There is one placement per case under test: full_home is enabled with no delay, full_off
        // is disabled, full_link is chained to the fsn_full native, full_direct has a one-second
        // delay and force_reload, and there is a banner. All interstitial placements share the
        // full_home unit. The interval check in the first test relies on interval_seconds 30.
        file.writeText(
            """
            {
              "ads_config_unit_anitoon": {
                "full_home": [{"enabled": true, "provider": "admob", "unit_id": "unit-home"}],
                "native_full": [{"enabled": true, "provider": "admob", "unit_id": "unit-native"}],
                "banner_home": [{"enabled": true, "provider": "admob", "unit_id": "unit-banner"}]
              },
              "ads_config_placement_anitoon": {
                "settings": {"interval_seconds": 30, "preload_banner": true},
                "placements": {
                  "full_home": {"enabled": true, "ad_key": "full_home", "delay_seconds": 0, "force_reload": false},
                  "full_off": {"enabled": false, "ad_key": "full_home"},
                  "full_link": {"enabled": true, "ad_key": "full_home", "delay_seconds": 0, "linked_placement_key": "fsn_full"},
                  "full_direct": {"enabled": true, "ad_key": "full_home", "delay_seconds": 1, "force_reload": true},
                  "banner_home": {"enabled": true, "ad_key": "banner_home"},
                  "fsn_full": {"enabled": true, "ad_key": "native_full", "button_dialog": {"countdown": 0, "close_countdown": 0}}
                }
              }
            }
            """.trimIndent()
        )
        // Set before the activity and ConfigFetchTask are created, so anything in them that reads
        // remote config sees this file.
        System.setProperty("remote.config.file", file.path)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Run synchronously on the test thread, so the tables are in place before AdManager is
        // built below.
        ConfigFetchTask(SharedPrefs(16), "ads_config_unit_anitoon", "ads_config_placement_anitoon",
            ConfigProvider.from(activity), activity, Runnable {}, 0).run()
        // A new manager per test, so pools and lastShownTime from an earlier test do not carry
        // over.
        AdManager.instance = AdManager(activity)
        // Starts the impression count at zero; impressions() counts from here.
        FirebaseAnalytics.getInstance(activity).clearLoggedEvents()
    }

    @After
    fun tearDown() {
        System.clearProperty("remote.config.file")
        file.delete()
    }

    /**
     * Moves the main looper clock 500 ms and runs whatever comes due. Three calls make 1.5 s, far
     * below the 30 s interval.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Counts only the interstitial impressions logged since setUp cleared the list.
     */
    private fun impressions() = FirebaseAnalytics.getInstance(activity).loggedEvents.count { it.name == "ad_impression_interstitial" }

    @Test
    fun interstitialFollowsPlacementAndInterval() {
        val interstitials = AdManager.instance!!.getFullscreenAds()
        // Loading puts the unit into adsPool under the placement's ad key, full_home.
        interstitials.loadPlacement(activity, "full_home", null)
        idle()
        assertTrue(interstitials.adsPool.containsKey("full_home"))
        // runs counts every run of any action, so the expected values below are running totals: 1,
        // 2, 3.
        var runs = 0
        val action = Runnable { runs++ }

        // A disabled placement shows nothing; the action still runs once.
        interstitials.showInterstitial(activity, "full_off", true, TaskRunnable(AdCallback(action, 6), 1))
        // full_off maps to the same unit that is pooled, so only its enabled flag keeps the ad
        // from showing.
        idle()
        assertEquals(1, runs)
        assertEquals(0, impressions())

        // Enabled, pooled, interval passed: the ad shows, is reloaded, and the action runs once on close.
        interstitials.showInterstitial(activity, "full_home", true, TaskRunnable(AdCallback(action, 6), 1))
        // runs goes from 1 to 2 and one impression is logged within this single 500 ms step.
        idle()
        assertEquals(2, runs)
        assertEquals(1, impressions())
        // Set by the show; the next call measures the interval from this time.
        assertTrue(interstitials.lastShownTime > 0)
        // The key is still pooled, so the next call can be refused only by the interval, not by an
        // empty pool.
        assertTrue(interstitials.adsPool.containsKey("full_home"))

        // Inside the interval: nothing shows, the action runs once at once.
        interstitials.showInterstitial(activity, "full_home", true, TaskRunnable(AdCallback(action, 6), 1))
        // About 1 s of looper time has passed since the show, well under interval_seconds 30.
        idle()
        assertEquals(3, runs)
        assertEquals(1, impressions())
    }

    @Test
    fun linkedPlacementOpensFullScreenNative() {
        val manager = AdManager.instance!!
        // The native for fsn_full is loaded first, so the linked step finds it ready.
        manager.nativeLoader.load(activity, "fsn_full", null)
        manager.getFullscreenAds().loadPlacement(activity, "full_link", null)
        idle()
        assertTrue(manager.isNativeReady("fsn_full"))
        var runs = 0

        // The action runs once here, and closing the native later must not run it again.
        manager.getFullscreenAds().showInterstitial(activity, "full_link", true, TaskRunnable(AdCallback(Runnable { runs++ }, 6), 1))
        idle()
        assertEquals(1, runs)
        assertEquals(1, impressions())
        // The linked placement starts FullscreenNativeActivity from the host activity; the
        // placement key travels as the BUNDLE_PLACEMENT_KEY extra.
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(FullscreenNativeActivity::class.java.name, started.component!!.className)
        assertEquals("fsn_full", started.getStringExtra("BUNDLE_PLACEMENT_KEY"))

        // The full-screen native shows the preloaded ad, offers the close button, and closes.
        val native = Robolectric.buildActivity(FullscreenNativeActivity::class.java, started).setup().get()
        idle()
        // With both countdowns of fsn_full set to 0, the close button is expected to be visible
        // after a single 500 ms step.
        val close = native.binding!!.nativeAd.findViewById<View>(R.id.imageClose)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertTrue(native.isFinishing)
        // Closing the native adds no run; the count stays at the one made before it.
        assertEquals(1, runs)
    }

    @Test
    fun directInterstitialClosesItsLoadingScreenWhenThePoolHoldsNoAd() {
        val interstitials = AdManager.instance!!.getFullscreenAds()
        var runs = 0
        // A placement missing from the config shows nothing; the action runs.
        interstitials.showDirectInterstitial(activity, "full_absent", true, TaskRunnable(AdCallback(Runnable { runs++ }, 6), 1))
        idle()
        assertEquals(1, runs)

        // The unit is pooled without an ad: the loading screen opens for the delay, then closes.
        interstitials.adsPool["full_home"] = null
        interstitials.showDirectInterstitial(activity, "full_direct", true, TaskRunnable(AdCallback(Runnable { runs++ }, 6), 1))
        idle()
        // After 500 ms the 1 s delay of full_direct has not run out, so the loading screen is
        // still open.
        assertTrue(LoadingActivity.isOpen)
        // Two more steps bring the clock to 1.5 s, past the delay.
        idle(); idle()
        assertEquals(2, runs)
        assertEquals(false, LoadingActivity.isOpen)
    }

    @Test
    fun fullScreenNativeLoadsAnAdThatIsNotReadyThenShowsIt() {
        val manager = AdManager.instance!!
        // Nothing has loaded fsn_full in this test, so the activity has to load it itself.
        assertEquals(false, manager.isNativeReady("fsn_full"))
        val intent = Intent(activity, FullscreenNativeActivity::class.java).putExtra("BUNDLE_PLACEMENT_KEY", "fsn_full")
        val native = Robolectric.buildActivity(FullscreenNativeActivity::class.java, intent).setup().get()
        idle()
        // The native ad view is visible once the activity's own load has finished within one 500
        // ms step.
        assertEquals(View.VISIBLE, native.binding!!.nativeAd.visibility)
    }

    @Test
    fun preloadedBannerMissingIsLoadedForTheNextCall() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = LinearLayout(host)
        var loaded = 0
        var failed = 0
        // Counts the two outcomes separately, so each call's result can be checked.
        val callback = object : adapi.ViewCallback {
            override fun onLoaded(view: View) { loaded++ }
            override fun onFailed() { failed++ }
        }
        // Nothing preloaded and no backup placement: this call fails, and the placement loads.
        AdManager.instance!!.loadBanner(host, container, "banner_home", callback)
        idle()
        // Only failed moved; loaded stays 0 until the second call.
        assertEquals(1, failed)
        // The second call finds the banner that the first call loaded and reports it through
        // onLoaded.
        AdManager.instance!!.loadBanner(host, container, "banner_home", callback)
        idle()
        assertEquals(1, loaded)
        // The banner view is added to the container as its single child.
        assertEquals(1, container.childCount)
    }
}
