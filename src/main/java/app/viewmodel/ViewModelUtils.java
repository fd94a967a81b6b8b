/*
 * Gets the LoaderManager for an owner that must also be a ViewModelStoreOwner; the intersection
 * cast throws ClassCastException otherwise.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

public abstract class ViewModelUtils {
    public static LoaderManager obtainStore(LifecycleOwner owner) {
        return LoaderManager.getInstance((LifecycleOwner & ViewModelStoreOwner) owner);
    }
}
