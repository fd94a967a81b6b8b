package app.gallery;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.f0_2;

import storage.ProjectRepository;

/**
 * Holds the holders that the loading coroutines fill. LoadNamesCoroutine,
 * LoadFolderImagesCoroutine and LoadAndClearFolderCoroutine write names, folder images and saved
 * images.
 */
public final class MainViewModel extends b1_2 {

    public final f0_2 framesLiveData;
    public final f0_2 bitmapsLiveData = new f0_2();
    public final f0_2 namesLiveData = new f0_2();
    public final f0_2 thumbnailsLiveData = new f0_2();
    public final f0_2 previewsLiveData = new f0_2();
    public final f0_2 labelsLiveData = new f0_2();
    public final f0_2 foldersLiveData = new f0_2();
    public final f0_2 imagesLiveData = new f0_2();
    public final f0_2 folderImagesLiveData = new f0_2();
    public final f0_2 savedLiveData = new f0_2();
    public final ProjectRepository repository;

    public MainViewModel(ProjectRepository repository) {
        this.repository = repository;
        new f0_2();
        this.framesLiveData = new f0_2();
        new f0_2();
    }

}
