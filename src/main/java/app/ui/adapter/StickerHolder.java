package app.ui.adapter;

import androidx.recyclerview.widget.g2_2;

import app.callback.ItemClickCallback;
import app.databinding.ItemBinding;

/**
 * Holder for one sticker cell. It keeps the binding, so binds don't look views up again, and it
 * keeps the click callback.
 */
public final class StickerHolder extends g2_2 {
    public final ItemBinding binding;
    public final ItemClickCallback onItemClick;
    public static final int viewType = 0;

    public StickerHolder(ItemBinding binding, ItemClickCallback onItemClick) {
        super(binding.root);
        dd.g_2.o(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
