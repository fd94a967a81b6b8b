/*
 * Holds the gallery's two file lists as LiveData and fills them from background coroutines.
 * loadGifs starts LoadGifsCoroutine for projectsLiveData and then calls loadProjectSaves, which
 * starts LoadProjectSavesCoroutine for projectSavesLiveData. Both run on the IO dispatcher in the
 * view model's scope and are cancelled with it.
 */
package app.gallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.evnelia.drawing.animation.model.SortOrder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.data.ProjectRepository;



import kotlinx.coroutines.Dispatchers;

import app.di.ExceptionLogger;

public final class AnimationViewModel extends ViewModel {

    public final MutableLiveData projectsLiveData;
    public final MutableLiveData projectSavesLiveData;
    public final MutableLiveData sortOrder;
    public final ProjectRepository repository;


    public AnimationViewModel(ProjectRepository repository) {
        this.repository = repository;

        this.projectsLiveData = new MutableLiveData();
        this.projectSavesLiveData = new MutableLiveData();
        this.sortOrder = new MutableLiveData(SortOrder.NEWEST);
    }


    public final void loadGifs() {


        // The two launches are independent, so the saves list may be posted before or after the
        // GIF list, and observers must not rely on either order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(new ExceptionLogger(10)), CoroutineStart.DEFAULT, new LoadGifsCoroutine(this, null));

        loadProjectSaves();
    }

    public final void loadProjectSaves() {


        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(new ExceptionLogger(11)), CoroutineStart.DEFAULT, new LoadProjectSavesCoroutine(this, null));
    }

}
