/*
 * Holds a frame thumbnail's CardItemBinding and click callback. Unlike the other holders here, its
 * item view is the binding's check card rather than the binding's root.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.CardItemBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.functions.Function1;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public final CardItemBinding binding;

    public final Function1 onItemClick;

    static {
        VIEW_TYPE = 0;
    }

    public ThumbnailViewHolder(CardItemBinding binding, Function1 onItemClick) {
        // RecyclerView attaches the item view passed here, so the check card is the view placed in
        // the list.
        super((MaterialCardView) binding.check);
        // The callback must not be null; a null binding would already fail when binding.check is
        // read.
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
