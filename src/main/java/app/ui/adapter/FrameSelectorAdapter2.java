/*
 * Lists animation frames as selectable thumbnails numbered from 1. onCreateViewHolder inflates an
 * ItemFrameSelectorBinding into the parent and wraps it, with the onFrameSelected callback, in a
 * SelectorHolder. onBindViewHolder reads the FrameSelector at the position, loads its image from
 * the frame URL, shows its 1-based number and mirrors its selection on both the label and the
 * card. Taps on the card go to a FrameSelectorClickListener, which receives the holder, the frame
 * and the bind-time position.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.drawing.DrawFragmentListener;
import databinding.ItemFrameSelectorBinding;
import kotlin.jvm.internal.Intrinsics;
import com.evnelia.drawing.animation.adapter.FrameSelector;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import kotlin.jvm.functions.Function2;
import images.ImageBinder;

public final class FrameSelectorAdapter2 extends ListAdapter {

    public static final PackDiffCallback diffCallback = new PackDiffCallback(6);

    /**
     * The field is a two-argument callback; because the constructor stores a DrawFragmentListener
     * here, that type must be a Function2.
     */
    public final Function2 onFrameSelected;

    public FrameSelectorAdapter2(DrawFragmentListener onFrameSelected) {
        super(diffCallback);
        this.onFrameSelected = onFrameSelected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemFrameSelectorBinding itemBinding = ItemFrameSelectorBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new SelectorHolder(itemBinding, this.onFrameSelected);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectorHolder selectorHolder = (SelectorHolder) holder;
        Intrinsics.checkNotNullParameter(selectorHolder, "holder");
        Object obj = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        FrameSelector frameSelector = (FrameSelector) obj;
        ItemFrameSelectorBinding binding = selectorHolder.binding;
        ImageView imageFrame = (ImageView) binding.image;
        Intrinsics.checkNotNullExpressionValue(imageFrame, "imageFrame");
        // The image is requested again on every bind, so a recycled holder shows the current
        // frame's URL.
        ImageBinder.loadImage(imageFrame, frameSelector.getFrameUrl());
        
        MaterialTextView frameIndex = (MaterialTextView) binding.text;
        // Labels count from 1: position 0 shows "1" and position 4 shows "5".
        frameIndex.setText(String.valueOf(position + 1));
        // The label and the card both take the same selected flag on every bind, so they stay in
        // step and a recycled row keeps no old selection.
        frameIndex.setActivated(frameSelector.isSelected());

        MaterialCardView frameState = (MaterialCardView) binding.check;
        frameState.setActivated(frameSelector.isSelected());

        frameState.setOnClickListener(new FrameSelectorClickListener(selectorHolder, frameSelector, position));
    }
}
