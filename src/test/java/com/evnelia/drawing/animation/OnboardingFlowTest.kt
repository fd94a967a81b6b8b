/*
 * Runs a first start with remote config turning on both the language and onboarding features, so
 * navigation stops at the language screen. The test picks a language and checks that the code
 * saved under PreferenceProvider's keys matches the name shown. It then confirms, steps through
 * every onboarding page, and expects the activity to finish. A fresh MainActivity built afterwards
 * must use the saved language through the default locale and the app's strings.
 */
package com.evnelia.drawing.animation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ScreenTestSupport.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceProvider
import java.util.Locale

/**
 * First run goes splash -> onboarding router -> language (the pick is saved) -> onboarding pages
 * (the onboarding flag is written) -> the last page's button opens MainActivity in the picked
 * language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OnboardingFlowTest {

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    @Test
    fun languageThenPagesThenMain() {
        // Unlike the other screen tests, no onboarding flag is written first, so this run takes
        // the first-start route.
        remoteConfig("\"location_check_internet\": \"home\", \"config_enable_features\": {\"language\": true, \"onboarding\": true}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!
        assertTrue(runUntil { nav.currentDestination?.id == R.id.languageFragment })

        // Pick the second language of the list.
        val list = view<RecyclerView>(activity, R.id.rv_language)
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(1) != null })
        // The shown name is read from the ViewHolder before the click, to compare later with the
        // name of the saved code.
        val picked = (list.findViewHolderForAdapterPosition(1) as adapter.LanguageAdapter.ViewHolder).language.text.toString()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val languagePrefs = prefs(PreferenceProvider.PREFS_NAME)
        // Waits for the write the click triggers, then reads the code back.
        assertTrue(runUntil { languagePrefs.getString(PreferenceProvider.KEY_LANGUAGE_CODE, null) != null })
        val code = languagePrefs.getString(PreferenceProvider.KEY_LANGUAGE_CODE, null)!!
        // The saved code is matched against Language.countryCode; first() throws if no entry has
        // that code.
        assertEquals(com.norridor.data.model.Language.entries.first { it.countryCode == code }.displayName, picked)
        // The pick keeps the other stored preferences, such as the shown-language flag.
        assertTrue(languagePrefs.getBoolean("pref_show_language", false))

        view<View>(activity, R.id.btn_check).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.onboardingFragment })
        // The read defaults to true, so only a stored false passes.
        assertFalse(prefs("SHARE_PREF").getBoolean("KEY_IS_SHOW_ON_BOARDING", true))

        val pager = view<ViewPager2>(activity, R.id.viewPager)
        val pages = pager.adapter!!.itemCount
        assertTrue(pages > 1)
        // pages-1 taps of Next move from page 0 to the last page; for example, 3 pages take 2 taps
        // to reach index 2.
        repeat(pages - 1) {
            view<View>(activity, R.id.buttonNext).performClick()
            runUntil { true }
        }
        assertEquals(pages - 1, pager.currentItem)
        // One more tap on the last page leaves onboarding.
        view<View>(activity, R.id.buttonNext).performClick()
        // Waits for either a started activity or finishing, and the next assertion requires
        // finishing.
        assertTrue(runUntil { shadowOf(activity).nextStartedActivity != null || activity.isFinishing })
        assertTrue(activity.isFinishing)

        // The next MainActivity shows the picked language.
        val next = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertEquals(code, Locale.getDefault().language)
        assertEquals("Cargando…", next.getString(R.string.loading_text)) // Español, not "Loading…"
    }
}
