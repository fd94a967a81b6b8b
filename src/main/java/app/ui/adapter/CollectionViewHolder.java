/*
 * Holds a collection card's binding and the callback that the card's click listener invokes with
 * the file path; the binding root is the item view.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.CollectionItemBinding;
import kotlin.jvm.functions.Function1;

public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultPosition = 0;
    public final CollectionItemBinding binding;
    public final Function1 onItemClick;

    public CollectionViewHolder(CollectionItemBinding collectionItemBinding, Function1 itemClickCallback) {
        super(collectionItemBinding.root);
        this.binding = collectionItemBinding;
        this.onItemClick = itemClickCallback;
    }
}
