/*
 * Shows FrameSelector thumbnails, each loaded from its frame URL through ImageBinder into the
 * cell's imageFrame view. onCreateViewHolder inflates item_frame_animation and wraps it in a
 * FrameHolder. That holder receives this adapter's onItemClick field, which is fixed at null.
 * onBindViewHolder attaches a tap listener that calls the holder's function only when it is not
 * null.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.adapter.FrameSelector;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import app.databinding.CollectionItemBinding;
import app.image.ImageBinder;

public final class FrameSelectorAdapter extends ListAdapter {
    public static final PackDiffCallback diffCallback = new PackDiffCallback(4);
    public final Function1 onItemClick = null;

    public FrameSelectorAdapter() {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameHolder holder2 = (FrameHolder) holder;
        // The item comes from ListAdapter's current list at bind time. A recycled holder therefore
        // shows the frame now at this position.
        Object object = getCurrentList().get(position);
        FrameSelector frameSelector = (FrameSelector) object;
        CollectionItemBinding binding = holder2.binding;
        ImageView imageFrame = binding.image;
        ImageBinder.loadImage(imageFrame, frameSelector.getFrameUrl());
        // With the null function this adapter passes, the check makes a tap a no-op instead of a
        // NullPointerException. The lambda captures frameSelector for the frame shown at bind
        // time.
        binding.root.setOnClickListener(v -> { if (holder2.onItemClick != null) holder2.onItemClick.invoke(frameSelector); });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame_animation, parent, false);
        int id = R.id.imageFrame;
        ImageView imageFrame = (ImageView) views.ViewFinder.findChildViewById(id, itemView);
        // A layout without imageFrame throws here, with the resource name, before any holder is
        // made.
        if (imageFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(id));
        } else {
            CollectionItemBinding binding = new CollectionItemBinding((MaterialCardView) itemView, imageFrame, 2);
            return new FrameHolder(binding, onItemClick);
        }
    }
}
