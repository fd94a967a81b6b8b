/*
 * Holds a category row's binding, the pack click callback and the view pool shared across rows;
 * all three are read back when the row is bound.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ChooseItemBinding;

public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {
    public final ChooseItemBinding binding;
    public final kotlin.jvm.functions.Function1 onItemClick;
    /**
     * Every holder created by one CategoryAdapter gets the same instance.
     */
    public final RecyclerView.RecycledViewPool viewPool;

    public CategoryViewHolder2(ChooseItemBinding chooseItemBinding, kotlin.jvm.functions.Function1 itemClickCallback, RecyclerView.RecycledViewPool recycledViewPool) {
        super(chooseItemBinding.getRoot());
        this.binding = chooseItemBinding;
        this.onItemClick = itemClickCallback;
        this.viewPool = recycledViewPool;
    }
}
