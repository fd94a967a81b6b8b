package app.ui.adapter;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.g2_2;

import com.google.android.material.card.MaterialCardView;

import app.callback.ItemClickCallback;
import app.databinding.CardItemBinding;

/**
 * Holder for one drawn frame. The binding's card, not its root, becomes the item view.
 */
public final class FrameAnimationHolder extends g2_2 {
    public final CardItemBinding binding;
    public final ItemClickCallback onItemClick;
    public static final int viewType = 0;

    /**
     * FrameListAdapter sets the click listener on binding.root, not on the card passed to the
     * superclass here.
     */
    public FrameAnimationHolder(CardItemBinding binding, Bitmap bitmapBackground, ItemClickCallback onItemClick) {
        super((MaterialCardView) binding.card);
        dd.g_2.o(bitmapBackground, "bitmapBackground");
        dd.g_2.o(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
