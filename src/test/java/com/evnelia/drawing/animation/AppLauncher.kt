/*
 * Runs the real app start-up under Robolectric without asserting anything, as a manual run. Two
 * system properties set the run length and the output path. The main looper is advanced in step
 * with wall-clock time, and then the decor view is drawn into a PNG, which holds real pixels
 * because of native graphics mode.
 */
package com.evnelia.drawing.animation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: starts MainApplication and the launcher MainActivity with Robolectric as
 * the host, runs the main looper for `launcher.seconds`, writes the window to `launcher.screenshot`
 * and prints the navigation destination. Not part of the test suite (no Test suffix).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        val seconds = System.getProperty("launcher.seconds", "5").toLong()
        val screenshot = File(System.getProperty("launcher.screenshot", "target/screenshot.png"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each pass sleeps 100 ms and then idles the looper by the same 100 ms. The default of 5
        // seconds therefore gives 50 passes, and delayed posts fire close to real time.
        repeat((seconds * 10).toInt()) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the window reports a zero width
        // or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Using the absolute file gives even a bare relative name a parent folder, which is
        // created before writing.
        screenshot.absoluteFile.parentFile?.mkdirs()
        screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val destination = activity.navController?.currentDestination
        // Prints the label when one is set, otherwise the id's resource entry name, and null when
        // there is no destination.
        println("destination: ${destination?.label ?: destination?.let { activity.resources.getResourceEntryName(it.id) }}")
        println("screenshot: ${screenshot.absolutePath}")
    }
}
