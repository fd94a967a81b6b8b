/*
 * Holds selection state for a screen. selectionLiveData starts with no value and
 * selectionModeLiveData starts at false. The repository argument is accepted but not stored.
 */
package app.gallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.ProjectRepository;

public final class SelectionViewModel extends ViewModel {

    public final MutableLiveData selectionLiveData;
    public final MutableLiveData selectionModeLiveData;


    public SelectionViewModel(ProjectRepository repository) {
        new MutableLiveData();
        new MutableLiveData();
        selectionLiveData = new MutableLiveData();
        selectionModeLiveData = new MutableLiveData(false);
    }

}
