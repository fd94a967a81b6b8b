package app.gallery;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import items.ColorItem;
import items.FontItem;

import observers.ObserverWrapper;

/**
 * fontItems follows pickedFont and colorItems follows pickedColor; each input is
 * created with a starting item.
 */
public final class HomeViewModel extends ViewModel {

    public final MediatorLiveData colorItems = new MediatorLiveData();
    public final MediatorLiveData fontItems = new MediatorLiveData();

    public final MutableLiveData pickedColor = new MutableLiveData(ColorItem.DEFAULT);
    public final MutableLiveData pickedFont = new MutableLiveData(FontItem.DEFAULT);

    public HomeViewModel() {

        HomeSourceFunction resolveTheme = new HomeSourceFunction(this, 0);

        fontItems.addSource(pickedFont, new ObserverWrapper(21, resolveTheme));

        HomeSourceFunction mapItems = new HomeSourceFunction(this, 1);

        colorItems.addSource(pickedColor, new ObserverWrapper(21, mapItems));
    }

    /** The text sheet's colours (the palette of the brush sheet). */
    public final void loadColors() {
        pickedColor.postValue(pickedColor.getValue());
    }

    /** The text sheet's fonts: the default font and the files under assets/fonts. */
    public final void loadFonts(android.content.Context context) {
        HomeSourceFunction.loadFonts(context);
        pickedFont.postValue(pickedFont.getValue());
    }
}
