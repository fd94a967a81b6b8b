package app.gallery;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.f0_2;

import storage.ProjectRepository;

/**
 * listLiveData receives the result of LoadListCoroutine; pathLiveData has no value until set.
 */
public final class ListViewModel extends b1_2 {

    public final f0_2 listLiveData;
    public final f0_2 pathLiveData;
    public final ProjectRepository repository;

    public ListViewModel(ProjectRepository repository) {
        this.repository = repository;
        this.listLiveData = new f0_2();
        this.pathLiveData = new f0_2();
    }
}
