/*
 * Walks the settings screen of a started MainActivity: share and feedback are checked through the
 * intents Robolectric records as started, rate through the dialog added to the settings fragment's
 * child manager, and language through navigation and back presses. A second round seeds a stored
 * language code and presses the language screen's submit with nothing tapped, expecting the code
 * to survive. The order of clicks and reads matters, since each nextStartedActivity call consumes
 * one recorded intent.
 */
package com.evnelia.drawing.animation

import android.content.Intent
import android.view.View
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ScreenTestSupport.shown
import com.evnelia.drawing.animation.ScreenTestSupport.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceProvider

/** Settings rows share, mail feedback, rate, and open the language screen; back returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SettingsScreenTest {

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    @Test
    fun rowsDoTheirActions() {
        // Onboarding is marked done so the splash ends on main.
        prefs("SHARE_PREF").edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false).commit()
        remoteConfig("\"location_check_internet\": \"home\"")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })
        view<View>(activity, R.id.buttonSettings).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.settingsFragment })
        runUntil { shown(activity)?.view != null }

        view<View>(activity, R.id.buttonShare).performClick()
        // Share is expected to start a chooser rather than a send intent directly.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)

        view<View>(activity, R.id.buttonFeedback).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mailto scheme together with ACTION_SENDTO means the feedback row addresses a mail
        // app.
        assertEquals("mailto", mail.data!!.scheme)

        view<View>(activity, R.id.buttonRate).performClick()
        // The dialog is looked up by tag in the settings fragment's childFragmentManager, so it
        // must be shown there and not through the activity's manager.
        assertTrue(runUntil { shown(activity)!!.childFragmentManager.findFragmentByTag("RateAppDialogFragment") != null })
        assertNotNull(shown(activity)!!.childFragmentManager.findFragmentByTag("RateAppDialogFragment"))

        view<View>(activity, R.id.buttonLanguage).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.settingLanguageFragment })
        // First back pops language to settings and the second pops settings to main, which checks
        // both sit on the back stack in that order.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.settingsFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })

        // Submit with no language tapped keeps the stored language.
        val languages = prefs(PreferenceProvider.PREFS_NAME)
        // Seeded directly in the preferences file PreferenceProvider names, after the first round
        // and before settings is reopened.
        languages.edit().putString(PreferenceProvider.KEY_LANGUAGE_CODE, "es").commit()
        view<View>(activity, R.id.buttonSettings).performClick()
        // Both conditions in one wait: a fresh settings fragment must be shown with its view,
        // since the one seen before was popped.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.settingsFragment && shown(activity)?.view != null })
        view<View>(activity, R.id.buttonLanguage).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.settingLanguageFragment && shown(activity)?.view != null })
        // No language row is tapped first, so submit must not overwrite es with another code.
        view<View>(activity, R.id.buttonSubmit).performClick()
        assertEquals("es", languages.getString(PreferenceProvider.KEY_LANGUAGE_CODE, null))
    }
}
