/*
 * Holds the background list and the chosen background for the project screens. Construction starts
 * the load at once: LoadBackgroundsCoroutine runs on the IO dispatcher, and an ExceptionLogger
 * sits in its context. A pick is written into the activity-scoped instance, not into whichever
 * instance the list screen holds. Navigation then goes up one step, so the new-project screen
 * reads it from selectedBackground on the activity's instance.
 */
package app.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.data.ProjectRepository
import app.di.ExceptionLogger
import com.evnelia.drawing.animation.model.BackgroundModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The background list (remote-config key `list_background`, LoadBackgroundsCoroutine) and the
 * chosen background. The activity's instance carries the choice from the background list back to
 * the new-project screen.
 */
class BackgroundViewModel(@JvmField val repository: ProjectRepository) : ViewModel() {

    @JvmField
    val backgroundsLiveData = MutableLiveData<List<BackgroundModel>>()

    val backgrounds: LiveData<List<BackgroundModel>> get() = backgroundsLiveData

    val selectedBackground = MutableLiveData<BackgroundModel>()

    init {
        // The list is requested as soon as a screen first obtains this view model, with no
        // separate call needed.
        load()
    }

    fun load() {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO + ExceptionLogger(16), block = LoadBackgroundsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun select(model: BackgroundModel) {
        selectedBackground.value = model
    }

    /** Hands the pick to the activity's instance, which the new-project screen observes, and goes back. */
    fun onBackgroundChosen(fragment: Fragment, model: BackgroundModel) {
        // The pick goes to the activity's instance even when this instance is the fragment's own,
        // since only that one outlives the list screen.
        fragment.requireActivity().getViewModel<BackgroundViewModel>().select(model)
        onBackPressed(fragment)
    }

    fun onBackPressed(fragment: Fragment) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
