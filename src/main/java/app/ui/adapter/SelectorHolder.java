/*
 * Holds a frame-selector cell's binding and the two-argument callback that
 * FrameSelectorClickListener invokes with a frame and its position. The holder's itemView is the
 * binding's card, cast to MaterialCardView.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import databinding.ItemFrameSelectorBinding;
import kotlin.jvm.functions.Function2;

public final class SelectorHolder extends RecyclerView.ViewHolder {
    public final ItemFrameSelectorBinding binding;
    public final Function2 callback;

    /**
     * The callback is the adapter's frame-selected function (frame, position).
     */
    public SelectorHolder(ItemFrameSelectorBinding binding, Function2 callback) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
        this.callback = callback;
    }
}
