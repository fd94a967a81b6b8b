package app.gallery;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import items.ColorItem;
import items.FontItem;

import observers.ObserverWrapper;

/**
 * backgroundSource follows defaultTheme and projectsSource follows defaultItems; each input is
 * created with a starting item.
 */
public final class HomeViewModel extends ViewModel {

    public final MediatorLiveData projectsSource = new MediatorLiveData();
    public final MediatorLiveData backgroundSource = new MediatorLiveData();

    public final MutableLiveData defaultItems = new MutableLiveData(ColorItem.DEFAULT);
    public final MutableLiveData defaultTheme = new MutableLiveData(FontItem.DEFAULT);

    public HomeViewModel() {

        HomeSourceFunction resolveTheme = new HomeSourceFunction(this, 0);

        backgroundSource.addSource(defaultTheme, new ObserverWrapper(21, resolveTheme));

        HomeSourceFunction mapItems = new HomeSourceFunction(this, 1);

        projectsSource.addSource(defaultItems, new ObserverWrapper(21, mapItems));
    }

    /** The text sheet's colours (the palette of the brush sheet). */
    public final void getProjects() {
        defaultItems.postValue(defaultItems.getValue());
    }

    /** The text sheet's fonts: the default font and the files under assets/fonts. */
    public final void getBackgrounds(android.content.Context context) {
        HomeSourceFunction.loadFonts(context);
        defaultTheme.postValue(defaultTheme.getValue());
    }
}
