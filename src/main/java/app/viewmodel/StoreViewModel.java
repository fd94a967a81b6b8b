package app.viewmodel;

import androidx.lifecycle.ViewModel;

import common.MessageBuilder;

import z.l_2;

public final class StoreViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final l_2 store = new l_2();

    public StoreViewModel() {}

    @Override
    public final void onCleared() {
        l_2 store = this.store;
        int size = store.g();
        if (size > 0) {
            MessageBuilder.check(store.h(0));
            throw null;
        }

        // Nulls the first f array slots and resets f to zero, so the cleared model keeps no stored
        // values reachable.
        int count = store.f;
        Object[] values = store.e;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        store.f = 0;
        store.c = false;
    }
}
