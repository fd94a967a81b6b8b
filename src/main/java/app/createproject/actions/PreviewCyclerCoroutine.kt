/*
 * Steps through PercentageLabels.percentages, passing each one, cast to String, to
 * ProjectNameCoroutine on the main thread. It waits 720 ms between labels, so the label changes
 * about every 0.72 seconds.
 */
package app.createproject.actions

import app.slide.PercentageLabels
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PreviewCyclerCoroutine(private val fragment: CreateProjectFragment) {
    suspend fun run() {
        for (percentage in PercentageLabels.percentages) {
            withContext(Dispatchers.Main) {
                (ProjectNameCoroutine(fragment, percentage as String, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
            }
            delay(720)
        }
    }
}
