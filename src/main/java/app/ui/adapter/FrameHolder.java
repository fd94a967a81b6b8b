/*
 * Holds a CollectionItemBinding and a click function for one frame thumbnail. Unlike the other
 * holders it does no null check, and FrameSelectorAdapter builds it with a null function, so
 * callers test onItemClick before invoking it.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.databinding.CollectionItemBinding;

public final class FrameHolder extends RecyclerView.ViewHolder {
    public final CollectionItemBinding binding;
    public final Function1 onItemClick;
    public static final int viewType = 0;

    public FrameHolder(CollectionItemBinding binding, Function1 onItemClick) {
        super(binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
