/*
 * Pairs the binding of one brush row with the callback that receives its BrushConfig when the row
 * is tapped; the binding's root is the item view handed to RecyclerView.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ChooseItemBinding;

public final class BrushTypeViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultPosition = 0;
    public final ChooseItemBinding binding;
    public final kotlin.jvm.functions.Function1 onClickBrushType;

    public BrushTypeViewHolder(ChooseItemBinding chooseItemBinding, kotlin.jvm.functions.Function1 itemClickCallback) {
        super(chooseItemBinding.getRoot());
        this.binding = chooseItemBinding;
        this.onClickBrushType = itemClickCallback;
    }
}
