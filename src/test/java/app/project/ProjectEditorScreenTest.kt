package app.project

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.createproject.actions.CreateProjectArgs
import com.evnelia.drawing.animation.MainActivity
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ScreenTestSupport.shown
import com.evnelia.drawing.animation.ScreenTestSupport.view
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * J14: the free project editor starts with three blank frames, adds and duplicates frames, and its
 * autosave writes one picture per frame into the project's folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ProjectEditorScreenTest {

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    @Test
    fun framesAreAddedDuplicatedAndAutosaved() {
        prefs("SHARE_PREF").edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false)
            .putBoolean("KEY_IS_FIRST_TIME_DRAW", false).commit()
        remoteConfig(""""location_check_internet": "home", "is_show_new_flow_app": true""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })
        // What the new-project screen's Open Draw sends (InitProjectAction).
        nav.navigate(R.id.createProjectFragment, CreateProjectArgs("Rocket", "bg/sky.png", 6, false).toBundle())
        assertTrue(runUntil { nav.currentDestination?.id == R.id.createProjectFragment && shown(activity)?.view != null })

        val frames = view<RecyclerView>(activity, R.id.listFrame)
        assertTrue(runUntil { frames.adapter?.itemCount == 3 })
        view<View>(activity, R.id.buttonAddFrame).performClick()
        assertTrue(runUntil { frames.adapter?.itemCount == 4 })
        view<View>(activity, R.id.buttonDuplicateFrame).performClick()
        assertTrue(runUntil { frames.adapter?.itemCount == 5 })

        val folder = File(RuntimeEnvironment.getApplication().filesDir, "DrawAnimation/ProjectSave/Rocket")
        assertTrue(runUntil { folder.listFiles { f -> f.name.startsWith("frame_") }?.size == 5 })
    }
}
