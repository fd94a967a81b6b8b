package app.ui.adapter;

import androidx.recyclerview.widget.g2_2;

import com.google.android.material.card.MaterialCardView;

import app.callback.FrameSelectCallback;
import app.databinding.CardItemBinding;

/**
 * Holder whose item view is the card. The callback receives a frame and a position through
 * FrameSelectorClickListener.
 */
public final class SelectorHolder extends g2_2 {
    public final CardItemBinding binding;
    public final FrameSelectCallback callback;

    /**
     * A FrameHolderClickListener is stored as a FrameSelectCallback, so it must implement that
     * interface.
     */
    public SelectorHolder(CardItemBinding binding, FrameHolderClickListener callback) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
        this.callback = callback;
    }
}
