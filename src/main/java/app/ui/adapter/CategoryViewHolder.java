/*
 * Holds one category row's view binding with two click callbacks: one for the see-more button and
 * one for pack items. CategoryListAdapter reads them when binding.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.databinding.CardItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final CardItemBinding binding;
    public final Function1 onItemClick;
    public final Function1 onSeeMoreClick;

    public static final int VIEW_TYPE = 0;


    /**
     * Parameter order is see-more first, then item click, as CategoryListAdapter passes them.
     */
    public CategoryViewHolder(CardItemBinding v, Function1 onCLickSeeMore, Function1 onClickItem) {
        super(v.getRoot());
        // Each check throws a NullPointerException naming the parameter when its callback is null.
        Intrinsics.checkNotNullParameter(onCLickSeeMore, "onCLickSeeMore");
        Intrinsics.checkNotNullParameter(onClickItem, "onClickItem");
        binding = v;
        onSeeMoreClick = onCLickSeeMore;
        onItemClick = onClickItem;
    }


}
