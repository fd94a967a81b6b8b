/*
 * Collects the fragment's frame bitmaps on the caller's dispatcher, then switches to the main
 * thread and passes the list to FrameListCoroutine.
 */
package app.createproject.actions

import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectFramesCoroutine(private val fragment: CreateProjectFragment) {
    suspend fun run() {
        val frames = fragment.collectFrameBitmaps()
        withContext(Dispatchers.Main) {
            (FrameListCoroutine(fragment, frames, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
    }
}
