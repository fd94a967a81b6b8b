package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.g2_2;
import androidx.recyclerview.widget.q0_2;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.adapter.FrameSelector;
import com.google.android.material.card.MaterialCardView;

import app.callback.ItemClickCallback;
import app.databinding.CollectionItemBinding;
import app.image.ImageBinder;

/**
 * Lists frames by URL. Taps go through an ItemClickListener of kind 4 carrying the holder and the
 * FrameSelector.
 */
public final class FrameSelectorAdapter extends q0_2 {
    public static final PackDiffCallback diffCallback = new PackDiffCallback(4);
    /**
     * Always null, and no constructor sets it, so every FrameHolder built here has a null
     * onItemClick.
     */
    public final ItemClickCallback onItemClick = null;

    public FrameSelectorAdapter() {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(g2_2 holder, int position) {
        FrameHolder holder2 = (FrameHolder) holder;
        dd.g_2.o(holder2, "holder");
        Object object = a().get(position);
        dd.g_2.n(object, "get(...)");
        FrameSelector frameSelector = (FrameSelector) object;
        CollectionItemBinding binding = holder2.binding;
        ImageView imageFrame = binding.image;
        dd.g_2.n(imageFrame, "imageFrame");
        ImageBinder.loadImage(imageFrame, frameSelector.getFrameUrl());
        binding.root.setOnClickListener(new ItemClickListener(4, holder2, frameSelector));
    }

    @Override
    public g2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        dd.g_2.o(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame_animation, parent, false);
        int id = R.id.imageFrame;
        // item_frame_animation must contain imageFrame as an ImageView. If it is absent, creation
        // throws and names the resource.
        ImageView imageFrame = (ImageView) k4.g_2.x(id, itemView);
        if (imageFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(id));
        } else {
            // The layout root must be a MaterialCardView. FrameListAdapter builds the same binding
            // type with 1 in this last argument.
            CollectionItemBinding binding = new CollectionItemBinding((MaterialCardView) itemView, imageFrame, 2);
            return (g2_2) (new FrameHolder(binding, onItemClick));
        }
    }
}
