package app.viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.collection.SparseArrayCompat;


public final class StoreViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final SparseArrayCompat store = new SparseArrayCompat();

    public StoreViewModel() {}

    @Override
    public final void onCleared() {
        SparseArrayCompat store = this.store;
        int size = store.size();
        if (size > 0) {
            throw null;
        }

        // Clears the store (its value slots are nulled), so the cleared model keeps no stored
        // values reachable.
        store.clear();
    }
}
