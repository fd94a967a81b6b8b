package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.CardItemBinding;
import checks.Intrinsics;
import com.google.android.material.card.MaterialCardView;
import functions.ItemClickCallback;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public final CardItemBinding binding;

    public final ItemClickCallback onItemClick;

    static {
        VIEW_TYPE = 0;
    }

    public ThumbnailViewHolder(CardItemBinding binding, ItemClickCallback onItemClick) {
        // itemView is the card from binding.check, not the binding root. The adapter sets its
        // click listener on the root.
        super((MaterialCardView) binding.check);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
