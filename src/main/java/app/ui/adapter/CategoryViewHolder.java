package app.ui.adapter;

import androidx.recyclerview.widget.g2_2;

import app.callback.ItemClickCallback;
import app.databinding.CardItemBinding;
import app.internal.Intrinsics;

/**
 * Holds a category row's binding and both tap callbacks; neither callback may be null.
 */
public final class CategoryViewHolder extends g2_2 {

    public final CardItemBinding binding;
    public final ItemClickCallback onItemClick;
    public final ItemClickCallback onSeeMoreClick;

    public static final int VIEW_TYPE = 0;


    public CategoryViewHolder(CardItemBinding v, ItemClickCallback onCLickSeeMore, ItemClickCallback onClickItem) {
        super(v.getRoot());
        Intrinsics.checkNotNullParameter(onCLickSeeMore, "onCLickSeeMore");
        Intrinsics.checkNotNullParameter(onClickItem, "onClickItem");
        binding = v;
        onSeeMoreClick = onCLickSeeMore;
        onItemClick = onClickItem;
    }


}
