package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemImageBinding;
import kotlin.jvm.functions.Function1;

/**
 * Holder for one locally stored image. It keeps the binding and the click callback passed by
 * LocalImageAdapter.
 */
public final class LocalImageHolder extends RecyclerView.ViewHolder {
    public final ItemImageBinding binding;
    public final Function1 onItemClick;
    public static final int viewType = 0;

    public LocalImageHolder(ItemImageBinding binding, Function1 onItemClick) {
        super(binding.root);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
