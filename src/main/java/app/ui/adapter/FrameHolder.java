package app.ui.adapter;

import androidx.recyclerview.widget.g2_2;

import app.callback.ItemClickCallback;
import app.databinding.CollectionItemBinding;

/**
 * Holder for one frame cell. The callback is stored as given and may be null, as
 * FrameSelectorAdapter passes one.
 */
public final class FrameHolder extends g2_2 {
    public final CollectionItemBinding binding;
    public final ItemClickCallback onItemClick;
    public static final int viewType = 0;

    public FrameHolder(CollectionItemBinding binding, ItemClickCallback onItemClick) {
        super(binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
