package app.gallery

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.net.URL

/**
 * Loads the frame images of a pack for the preview.
 */
class ProfileStore : ViewModel() {
    val framesLiveData = MutableLiveData<List<Bitmap>>()

    /** Loads every frame URL as a bitmap off the main thread; a frame that fails is skipped. */
    fun loadFrames(urls: List<String>) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            val frames = urls.mapNotNull { url ->
                try {
                    if (File(url).exists()) BitmapFactory.decodeFile(url)
                    else URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            framesLiveData.postValue(frames)
        }
    }
}
