/*
 * Pairs a font row's ColorItemBinding with the click callback the adapter passes in. The binding's
 * root becomes the holder's item view, and the callback must not be null.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.binding.ColorItemBinding;

public final class FontViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public final ColorItemBinding binding;

    public final Function1 onItemClick;

    static {
        VIEW_TYPE = 0;
    }

    public FontViewHolder(ColorItemBinding binding, Function1 onItemClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
