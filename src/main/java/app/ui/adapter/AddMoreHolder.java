package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CollectionItemBinding;

/**
 * Holder for the add-more cell in FrameListAdapter. Its callback is a Function0, not an
 * ItemClickCallback.
 */
public final class AddMoreHolder extends RecyclerView.ViewHolder {
    public final CollectionItemBinding binding;
    public final kotlin.jvm.functions.Function0 onItemClick;
    public static final int viewType = 0;

    public AddMoreHolder(CollectionItemBinding binding, kotlin.jvm.functions.Function0 onItemClick) {
        super(binding.root);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
