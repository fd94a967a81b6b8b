/*
 * Shows animation packs as cards in a RecyclerView list. onCreateViewHolder inflates the card
 * layout, looks up its image and two text views, and wraps them in a CardItemBinding inside a
 * holder that carries the click callback. onBindViewHolder fills that card from the pack at the
 * position: the category as title, a formatted frame count, and the preview image loaded through
 * ImageBinder. Diffing goes through the shared PackDiffCallback, which compares packs by title and
 * preview URL.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.databinding.CardItemBinding;
import app.image.ImageBinder;
import kotlin.jvm.internal.Intrinsics;
import views.ViewFinder;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.model.AnimationPack;
import com.google.android.material.textview.MaterialTextView;

public final class AnimationPackAdapter extends ListAdapter {

    public final Function1 onItemClick;
    /**
     * Built with type 9; one instance serves every adapter of this class.
     */
    public static final PackDiffCallback DIFF_CALLBACK = new PackDiffCallback(9);

    public AnimationPackAdapter(Function1 onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns CategoryViewHolder3.
        CategoryViewHolder3 holder = (CategoryViewHolder3) viewHolder;
        AnimationPack pack = (AnimationPack) getCurrentList().get(position);
        CardItemBinding binding = holder.binding;
        ((MaterialTextView) binding.titleView).setText(pack.getCategory());
        TextView frameCountText = (MaterialTextView) binding.secondaryView;
        Context context = binding.getRoot().getContext();
        // The count fills the string resource's format argument; a pack with 12 frames passes 12.
        frameCountText.setText(context.getString(R.string.number_frames_text, pack.getListFrames().size()));
        ImageView imageView = (ImageView) binding.primaryView;
        ImageBinder.loadImage(imageView, pack.getPreviewImageUrl());
        // The listener is set again on every bind and captures this pack, so a recycled card
        // reports its current pack, not an earlier one.
        binding.getRoot().setOnClickListener(v -> holder.onItemClick.invoke(pack));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_animation_pack_old, parent, false);
        // i holds the id being checked, so the exception below names the first view that was not
        // found.
        int i = R.id.imageAnimationPack;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imageAnimationPack, v);
        if (imageView != null) {
            i = R.id.textNumberFrame;
            MaterialTextView text = (MaterialTextView) ViewFinder.findChildViewById(R.id.textNumberFrame, v);
            if (text != null) {
                i = R.id.textTitle;
                MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(R.id.textTitle, v);
                if (textView != null) {
                    // onBindViewHolder reads the image from primaryView, the frame count from
                    // secondaryView and the title from titleView, so this order must match.
                    CardItemBinding binding = new CardItemBinding((ConstraintLayout) v, imageView, text, textView, 0);

                    return new CategoryViewHolder3(binding, onItemClick);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the readable id name for
        // the message.
        String missingId = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
