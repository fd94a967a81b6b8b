package app.gallery;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.f0_2;

import storage.ProjectRepository;

public final class SelectionViewModel extends b1_2 {

    public final f0_2 selectionLiveData;
    public final f0_2 selectionModeLiveData;


    public SelectionViewModel(ProjectRepository repository) {
        new f0_2();
        new f0_2();
        selectionLiveData = new f0_2();
        // Selection mode starts off. selectionLiveData has no value until it is set.
        selectionModeLiveData = new f0_2(false);
    }

}
