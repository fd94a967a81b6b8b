/*
 * Each loadFrames call starts its own coroutine, so with overlapping calls the last one to finish
 * sets framesLiveData.
 */
package app.gallery

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the frame images of a pack for the preview.
 */
class ProfileStore : ViewModel() {
    val framesLiveData = MutableLiveData<List<Bitmap>>()

    /** Loads every frame URL as a bitmap off the main thread and posts them to [framesLiveData]. */
    fun loadFrames(urls: List<String>) {
        // The handler prints an exception instead of letting it crash the app. Frames that fail
        // are already skipped inside loadFrameBitmaps, so a missing frame leaves no error here.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            framesLiveData.postValue(loadFrameBitmaps(urls))
        }
    }
}
