/*
 * Activity-scoped flags and pack lists for the home screens. A screen asks for packs by setting
 * shouldLoadAll to true. animationPacks turns true at once when the cached pack list string is
 * non-empty, or else after the remote config fetch calls back. loadPacks and fetchCategories read
 * the repository on the calling thread and set their lists directly.
 */
package app.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.ProjectRepository
import com.evnelia.drawing.animation.model.AnimationPack
import com.evnelia.drawing.animation.model.CategoryAnimationPackV12
import prefs.SharedPrefs

/** The activity's shared state: the start-up connectivity check and the animation packs. */
class TaskStore(private val repository: ProjectRepository) : ViewModel() {

    /** Set to true by the screen that wants the connectivity check run. */
    val checkInternetRequest = MutableLiveData<Boolean>()

    /** The connectivity known at start, then each change. */
    val checkInternetResult = MutableLiveData<Boolean>()

    /** Set to true by a home screen that wants the packs. */
    val shouldLoadAll = MutableLiveData<Boolean>()

    /**
     * Whether the pack list is ready: true once the remote config has been fetched after a
     * [shouldLoadAll] request (at once when the list is already there).
     */
    val animationPacks: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Mediator sources run only while animationPacks has an active observer, so a request made
        // with no observer is handled, with its latest value, once one arrives. A false or null
        // request does nothing; only true is ever emitted.
        addSource(shouldLoadAll) { load ->
            if (load != true) return@addSource
            // A non-empty cached list_animation_pack_3 means the packs are already known, so no
            // fetch is made.
            if (SharedPrefs(16).getString("list_animation_pack_3").isNotEmpty()) {
                value = true
            } else {
                // value is set inside the fetch callback, so that callback has to arrive on the
                // main thread.
                SharedPrefs(16).fetchRemoteConfig { value = true }
            }
        }
    }

    /** The packs grouped by category, filled by [loadPacks]. */
    val loadedPacks = MutableLiveData<List<CategoryAnimationPackV12>>()

    /** The packs grouped by category for the category tabs, filled by [fetchCategories]. */
    val categories = MutableLiveData<List<CategoryAnimationPackV12>>()

    fun loadPacks() {
        // Both loaders read the repository the same way and differ only in the LiveData they fill;
        // both set value, so call them on the main thread.
        loadedPacks.value = AnimationPack.groupByCategory(repository.load())
    }

    fun fetchCategories() {
        categories.value = AnimationPack.groupByCategory(repository.load())
    }
}
