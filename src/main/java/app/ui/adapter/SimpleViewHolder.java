/*
 * Holds an item's binding and the callback that ItemClickListener type 11 invokes with an
 * AnimationPack; the binding's root becomes the item view.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemBinding;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultPosition = 0;
    public final ItemBinding binding;
    public final kotlin.jvm.functions.Function1 onItemClick;

    public SimpleViewHolder(ItemBinding itemBinding, kotlin.jvm.functions.Function1 itemClickCallback) {
        super(itemBinding.root);
        this.binding = itemBinding;
        this.onItemClick = itemClickCallback;
    }
}
