/*
 * Keeps the binding of one background tile and the callback its click listener calls; the
 * binding's root is the item view that RecyclerView recycles.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemBinding;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultPosition = 0;
    public final ItemBinding binding;
    public final kotlin.jvm.functions.Function1 onItemClick;

    public BackgroundViewHolder(ItemBinding itemBinding, kotlin.jvm.functions.Function1 itemClickCallback) {
        super(itemBinding.root);
        this.binding = itemBinding;
        this.onItemClick = itemClickCallback;
    }
}
