/*
 * Autosaves the open project in a loop: each pass snapshots the fragment's frame bitmaps, starts a
 * background job that writes the frames and the project's settings, refreshes the shared list of
 * saved projects, then waits five seconds.
 */
package app.createproject.actions

import androidx.lifecycle.viewModelScope
import app.data.ProjectSettings
import app.di.ExceptionLogger
import app.gallery.SaveFramesCoroutine
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ProjectSaveCoroutine(private val fragment: CreateProjectFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Saves the project every five seconds while the scope is active
        while (scope.isActive) {
            fragment.viewModel.run {
                val context = fragment.requireContext()
                val projectName = fragment.projectTitle
                // Title and frames are captured before the IO job starts, while fps and imagePath
                // are read inside it when it runs.
                val list = fragment.collectFrameBitmaps()


                viewModelScope
                    .launch(Dispatchers.IO + ExceptionLogger(15)) {
                        (SaveFramesCoroutine(
                            list,
                            context, projectName, null
                        ) as suspend CoroutineScope.() -> Unit)(this)
                        // The project's fps and background go beside its frames for re-opening.
                        ProjectSettings.save(context, projectName, fragment.fps, fragment.imagePath)
                    }
            }

            // The save job is launched, not awaited, so this refresh may run before the new save
            // is written.
            fragment.sharedViewModel.value.loadProjectSaves()
            delay(5000)
        }
    }
}
