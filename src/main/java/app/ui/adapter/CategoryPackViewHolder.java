/*
 * Holds one category tile's binding and the callback that its click listener invokes with the
 * category; the binding's root becomes the item view.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemBinding;

public final class CategoryPackViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultPosition = 0;
    public final ItemBinding binding;
    public final kotlin.jvm.functions.Function1 onItemClick;

    public CategoryPackViewHolder(ItemBinding itemBinding, kotlin.jvm.functions.Function1 itemClickCallback) {
        super(itemBinding.root);
        this.binding = itemBinding;
        this.onItemClick = itemClickCallback;
    }
}
