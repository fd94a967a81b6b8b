package app.ui.adapter;

import androidx.recyclerview.widget.g2_2;

import app.databinding.CollectionItemBinding;

/**
 * Holder for the add-more cell in FrameListAdapter. Its callback is an xk.a_2, not an
 * ItemClickCallback.
 */
public final class AddMoreHolder extends g2_2 {
    public final CollectionItemBinding binding;
    public final xk.a_2 onItemClick;
    public static final int viewType = 0;

    public AddMoreHolder(CollectionItemBinding binding, xk.a_2 onItemClick) {
        super(binding.root);
        dd.g_2.o(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
