package app.gallery;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.v0_2;

import com.evnelia.drawing.animation.model.SortOrder;

import builders.CoroutineBuilders;

import storage.ProjectRepository;

import contexts.ContextSwitcher;

import coroutines.Dispatchers;

import app.di.ExceptionLogger;

/**
 * sortOrder starts at NEWEST. The two project holders have no value until their loads run.
 */
public final class AnimationViewModel extends b1_2 {

    public final f0_2 projectsLiveData;
    public final f0_2 projectSavesLiveData;
    public final f0_2 sortOrder;
    public final ProjectRepository repository;


    public AnimationViewModel(ProjectRepository repository) {
        this.repository = repository;

        this.projectsLiveData = new f0_2();
        this.projectSavesLiveData = new f0_2();
        this.sortOrder = new f0_2(SortOrder.NEWEST);
    }


    public final void loadGifs() {


        // Both loads run on Dispatchers.IO as separate launches, each with its own
        // ExceptionLogger, so they may finish in either order.
        CoroutineBuilders.launch(v0_2.f(this), ContextSwitcher.plus(Dispatchers.IO, new ExceptionLogger(10)), new LoadGifsCoroutine(this, null), 2);

        // loadGifs also refreshes the project saves. Call loadProjectSaves alone when only the
        // saves need reloading.
        loadProjectSaves();
    }

    public final void loadProjectSaves() {


        CoroutineBuilders.launch(v0_2.f(this), ContextSwitcher.plus(Dispatchers.IO, new ExceptionLogger(11)), new LoadProjectSavesCoroutine(this, null), 2);
    }



}
