/*
 * Holds two LiveData lists for the list screen, one of AnimationPack and one of
 * CategoryAnimationPackV12, together with the repository that loaders such as LoadListCoroutine
 * read. Neither holder has a value until something posts one.
 */
package app.gallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.ProjectRepository;
import com.evnelia.drawing.animation.model.AnimationPack;
import com.evnelia.drawing.animation.model.CategoryAnimationPackV12;
import java.util.List;

public final class ListViewModel extends ViewModel {

    public final MutableLiveData<List<AnimationPack>> listLiveData;
    public final MutableLiveData<List<CategoryAnimationPackV12>> pathLiveData;
    public final ProjectRepository repository;

    public ListViewModel(ProjectRepository repository) {
        this.repository = repository;
        this.listLiveData = new MutableLiveData<>();
        this.pathLiveData = new MutableLiveData<>();
    }
}
