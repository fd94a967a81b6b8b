package app.gallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data.ProjectRepository;
import app.di.ExceptionLogger;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the holders that the loading coroutines fill. LoadNamesCoroutine,
 * LoadFolderImagesCoroutine and LoadAndClearFolderCoroutine write names, folder images and saved
 * images.
 */
public final class MainViewModel extends ViewModel {

    public final MutableLiveData framesLiveData;
    public final MutableLiveData bitmapsLiveData = new MutableLiveData();
    public final MutableLiveData namesLiveData = new MutableLiveData();
    public final MutableLiveData thumbnailsLiveData = new MutableLiveData();
    public final MutableLiveData previewsLiveData = new MutableLiveData();
    public final MutableLiveData labelsLiveData = new MutableLiveData();
    public final MutableLiveData foldersLiveData = new MutableLiveData();
    public final MutableLiveData imagesLiveData = new MutableLiveData();
    public final MutableLiveData folderImagesLiveData = new MutableLiveData();
    public final MutableLiveData savedLiveData = new MutableLiveData();
    public final ProjectRepository repository;

    public MainViewModel(ProjectRepository repository) {
        this.repository = repository;
        this.framesLiveData = new MutableLiveData();
    }

    /** Editor picks of the project screen: shape or sticker path, photo path, text, font, colour. */
    public final MutableLiveData selectedImagePath = new MutableLiveData();
    public final MutableLiveData selectedStickerPath = new MutableLiveData();
    public final MutableLiveData selectedText = new MutableLiveData();
    public final MutableLiveData selectedFont = new MutableLiveData();
    public final MutableLiveData selectedColor = new MutableLiveData();
    /** The chosen page ratio (PageInfo). */
    public final MutableLiveData selectedRatio = new MutableLiveData();
    /** The chosen background picture's path or link. */
    public final MutableLiveData selectedBackground = new MutableLiveData();
    /** The ratio sheet's submit (true) and the image sheet's (false). */
    public final MutableLiveData submitFlag = new MutableLiveData();
    /** The ratio sheet (mode ordinal 0) writes here: the same holder as selectedRatio. */
    public final MutableLiveData ratio = selectedRatio;

    /** The editor sheets in project mode use these names for the holders the screen observes. */
    public final MutableLiveData getText() {
        return selectedText;
    }

    public final MutableLiveData getColor() {
        return selectedColor;
    }

    public final MutableLiveData getFont() {
        return selectedFont;
    }

    /** Frames taken from an imported video (LoadAndClearFolderCoroutine). */
    public final MutableLiveData getImportedFrames() {
        return savedLiveData;
    }

    /** Frames of a re-opened project (LoadFolderImagesCoroutine). */
    public final MutableLiveData getProjectFrames() {
        return folderImagesLiveData;
    }

    /** Shape names for the shape sheet (LoadNamesCoroutine). */
    public final MutableLiveData getShapeNames() {
        return namesLiveData;
    }

    /** The sticker sheet's pick goes where the screen reads shapes and stickers. */
    public final MutableLiveData getStickerUrl() {
        return selectedImagePath;
    }

    public final void loadProject(String name) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(new ExceptionLogger(12)), CoroutineStart.DEFAULT, new LoadFolderImagesCoroutine(this, name, null));
    }

    public final void loadNames() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(new ExceptionLogger(13)), CoroutineStart.DEFAULT, new LoadNamesCoroutine(this, null));
    }

    /** Frames per second at which an imported video is cut into frames. */
    public int videoFps = 6;

    /** Turns the trimmed video at videoPath into frames for importedFrames, then deletes the file. */
    public final void importVideo(String videoPath, int fps) {
        videoFps = fps;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(new ExceptionLogger(14)), CoroutineStart.DEFAULT, new LoadAndClearFolderCoroutine(this, videoPath, null));
    }

}
