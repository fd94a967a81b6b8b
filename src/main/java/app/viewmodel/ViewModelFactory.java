package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


/**
 * Kind 0 builds StoreViewModel; no other kind is built. The requested class is
 * ignored, so callers must ask for the matching type.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    public final <T extends ViewModel> T create(@NonNull Class<T> aClass) {
        switch (kind) {
            case 0: {
                return (T) new StoreViewModel();
            }
            default: {
                throw new IllegalArgumentException("Unknown kind: " + kind);
            }
        }
    }
}
