package app.ui.adapter;

import androidx.recyclerview.widget.g2_2;

import app.callback.ItemClickCallback;
import app.databinding.ItemBinding;

/**
 * Holder for one locally stored image. It keeps the binding and the click callback passed by
 * LocalImageAdapter.
 */
public final class LocalImageHolder extends g2_2 {
    public final ItemBinding binding;
    public final ItemClickCallback onItemClick;
    public static final int viewType = 0;

    public LocalImageHolder(ItemBinding binding, ItemClickCallback onItemClick) {
        super(binding.root);
        dd.g_2.o(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
