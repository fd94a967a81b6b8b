/*
 * Holds the helpers every screen test shares. remoteConfig writes a JSON object to a temp file and
 * names it in the remote.config.file system property, which each test's tearDown clears; runUntil
 * advances Robolectric's main looper until a condition holds; shown and view reach the fragment on
 * top of the nav host and its views. Tests call prefs and remoteConfig before building
 * MainActivity, then alternate clicks with runUntil.
 */
package com.evnelia.drawing.animation

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Shared steps of the screen tests: the remote config file, the main looper, the shown screen. */
object ScreenTestSupport {

    /** Remote config member: three packs in two categories (Animals: Cat walk, Dog run; Weather: Rain). */
    const val THREE_PACKS = """"list_animation_pack_3": [
        {"title": "Cat walk", "category": "Animals", "previewImageUrl": "cat.png", "listFrames": ["cat1.png", "cat2.png"]},
        {"title": "Rain", "category": "Weather", "previewImageUrl": "rain.png", "listFrames": ["rain1.png"]},
        {"title": "Dog run", "category": "Animals", "previewImageUrl": "dog.png", "listFrames": ["dog1.png"]}
    ]"""

    /** Serves [body] (the members of one JSON object) as the remote config. */
    fun remoteConfig(body: String) {
        // A new temp file on each call, so earlier files are never overwritten; the property just
        // points at the newest.
        val file = File.createTempFile("remote_config", ".json")
        file.writeText("{$body}")
        System.setProperty("remote.config.file", file.path)
    }

    /** Runs the main looper (and its delayed posts) until [done] holds or 15 s are up. */
    fun runUntil(done: () -> Boolean): Boolean {
        // The 15 s limit is wall-clock time, while each pass moves the looper clock 100 ms, so
        // posts delayed well beyond 15 s of looper time can still run.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        // One last check after time runs out, so a condition reached during the final sleep still
        // counts.
        return done()
    }

    fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    /** The fragment the nav host shows now. */
    fun shown(activity: MainActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // primaryNavigationFragment is the destination fragment NavHostFragment marks as current.
        return host.childFragmentManager.primaryNavigationFragment
    }

    /**
     * Throws when no fragment is shown or its view is not yet created, which is why tests wait for
     * shown(activity)?.view first.
     */
    fun <T : View> view(activity: MainActivity, id: Int): T = shown(activity)!!.requireView().findViewById(id)
}
