package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelUtils {
    /**
     * The owner must also implement ViewModelStoreOwner, otherwise the cast throws
     * ClassCastException.
     */
    public static StoreProvider obtainStore(LifecycleOwner owner) {
        return new StoreProvider(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
