/*
 * Walks the new-project flow in a full MainActivity with MainApplication under Robolectric.
 * ScreenTestSupport helpers set prefs and remote config, find views and wait on conditions. The
 * test reaches home and navigates to the init-project screen, where it types a name. It picks the
 * second background from a two-entry remote list on the chooser screen, sets the frame-rate seek
 * bar and opens the editor. It then reads the name, background and fps from the editor's
 * back-stack arguments. tearDown stops Koin and clears the config property, so the next test's
 * application can start afresh.
 */
package app.project

import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.drawing.animation.MainActivity
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ScreenTestSupport.shown
import com.evnelia.drawing.animation.ScreenTestSupport.view
import com.evnelia.drawing.animation.ui.createproject.InitProjectFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A new free project gets its name, a background picked from the remote list and its fps, and
 * opens the editor with them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class NewProjectScreenTest {

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    @Test
    fun nameBackgroundAndFpsGoToTheEditor() {
        // Turns onboarding off, so the start goes straight to home.
        prefs("SHARE_PREF").edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false).commit()
        // Two backgrounds with relative links; the second one, Sea, is picked below.
        remoteConfig(
            """"location_check_internet": "home", "is_show_new_flow_app": true,
            "list_background": "[{\"title\":\"Sky\",\"link\":\"bg/sky.png\"},{\"title\":\"Sea\",\"link\":\"bg/sea.png\"}]""""
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The waits below poll this controller's current destination.
        val nav = activity.navController!!
        // runUntil returns whether the condition came true, so the assertion fails if it did not.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })
        // The home's new-project entry (HomeNavigationListener's default case) goes here.
        nav.navigate(R.id.initProjectFragment)
        // Also waits for the fragment's view, because the views below are looked up in the shown
        // fragment.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.initProjectFragment && shown(activity)?.view != null })

        view<EditText>(activity, R.id.editTextProjectName).setText("Rocket")
        view<View>(activity, R.id.buttonChooseBackground).performClick()

        // The background list shows the remote list; the second one is picked.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.chooseBackgroundFragment && shown(activity)?.view != null })
        val list = view<RecyclerView>(activity, R.id.recyclerView)
        // Both rows must be bound before position 1 can be clicked.
        assertTrue(runUntil { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        // Position 1 is Sea, with the link bg/sea.png.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Confirming returns to the init-project screen with the chosen link.
        view<View>(activity, R.id.buttonSelect).performClick()

        assertTrue(runUntil { nav.currentDestination?.id == R.id.initProjectFragment && shown(activity)?.view != null })
        // The fragment shown after the return; its fields hold the picked values.
        val screen = shown(activity) as InitProjectFragment
        // The link is awaited rather than read at once.
        assertTrue(runUntil { screen.backgroundLink == "bg/sea.png" })
        // Seek bar progress maps one to one onto frameRate: progress 8 gives 8.
        view<SeekBar>(activity, R.id.seekbarFrameRate).progress = 8
        assertEquals(8, screen.frameRate)

        view<View>(activity, R.id.buttonOpenDraw).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.createProjectFragment })
        // The editor's arguments carry the three values under the keys name, background and fps.
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("Rocket", args.getString("name"))
        assertEquals("bg/sea.png", args.getString("background"))
        assertEquals(8, args.getInt("fps"))
    }
}
