/*
 * Pairs a sticker tile's ItemBinding with the click callback the adapter passes in. The binding's
 * root becomes the holder's item view, and the callback must not be null.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class StickerViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public final ItemBinding binding;

    public final Function1 onItemClick;

    static {
        VIEW_TYPE = 0;
    }

    public StickerViewHolder(ItemBinding binding, Function1 onItemClick) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
