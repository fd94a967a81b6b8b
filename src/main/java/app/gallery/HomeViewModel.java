package app.gallery;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.f0_2;

import items.ColorItem;
import items.FontItem;

import observers.ObserverAdapter;

/**
 * backgroundSource follows defaultTheme and projectsSource follows defaultItems; each input is
 * created with a starting item.
 */
public final class HomeViewModel extends b1_2 {

    public final d0_2 projectsSource = new d0_2();
    public final d0_2 backgroundSource = new d0_2();

    public final f0_2 defaultItems = new f0_2(ColorItem.INSTANCE);
    public final f0_2 defaultTheme = new f0_2(FontItem.INSTANCE);

    public HomeViewModel() {

        HomeSourceFunction resolveTheme = new HomeSourceFunction(this, 0);

        backgroundSource.l(defaultTheme, new ObserverAdapter(21, resolveTheme));

        HomeSourceFunction mapItems = new HomeSourceFunction(this, 1);

        projectsSource.l(defaultItems, new ObserverAdapter(21, mapItems));
    }
}
