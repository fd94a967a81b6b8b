/*
 * Holds one card row's view binding together with the click callback that row reports to. The
 * binding's root becomes the holder's item view, and a null callback is rejected when the holder
 * is built.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class CategoryViewHolder3 extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public final CardItemBinding binding;

    public final Function1 onItemClick;

    static {
        VIEW_TYPE = 0;
    }

    public CategoryViewHolder3(CardItemBinding binding, Function1 onItemClick) {
        super(binding.getRoot());
        // Only the callback is checked here; a null binding would already fail at
        // binding.getRoot() in the super call.
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
