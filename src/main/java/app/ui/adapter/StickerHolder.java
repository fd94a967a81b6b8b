/*
 * Holds a sticker cell's ItemBinding and tap function, with the binding's root as itemView.
 * onItemClick must be non-null, or the constructor throws.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.databinding.ItemBinding;

public final class StickerHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;
    public final Function1 onItemClick;
    public static final int viewType = 0;

    public StickerHolder(ItemBinding binding, Function1 onItemClick) {
        super(binding.root);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
