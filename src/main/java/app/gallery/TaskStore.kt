package app.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.ProjectRepository

/** The activity's shared state: the start-up connectivity check. */
class TaskStore(private val repository: ProjectRepository) : ViewModel() {

    /** Set to true by the screen that wants the connectivity check run. */
    val checkInternetRequest = MutableLiveData<Boolean>()

    /** The connectivity known at start, then each change. */
    val checkInternetResult = MutableLiveData<Boolean>()
}
