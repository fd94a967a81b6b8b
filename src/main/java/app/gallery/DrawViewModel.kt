package app.gallery

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.ProjectRepository

/**
 * View model of the template screens (detail animation, draw). The detail screen's button actions
 * are in DetailAnimationActions.kt.
 */
class DrawViewModel(val repository: ProjectRepository) : ViewModel() {
    /** The frames of the pack shown on the detail screen. */
    val previewBitmaps = MutableLiveData<List<Bitmap>>()

    /** Loads the frames at [urls] (call off the main thread) and posts them to [previewBitmaps]. */
    suspend fun loadPreviewFrames(urls: List<String>) {
        previewBitmaps.postValue(loadFrameBitmaps(urls))
    }
}
