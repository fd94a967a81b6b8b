/*
 * Displays CategoryAnimationPackV12 entries as preview-image tiles and reports taps on them.
 * Holders are inflated through ItemBinding.inflate and carry the adapter's callback. Binding loads
 * the category's preview URL into the image and sets a root click listener that passes the whole
 * category to that callback.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelia.drawing.animation.model.AnimationPack;
import com.evnelia.drawing.animation.model.CategoryAnimationPackV12;

import databinding.ItemBinding;
import app.image.ImageBinder;

public final class CategoryPackAdapter extends ListAdapter {
    public static final PackDiffCallback DIFF_CALLBACK = new PackDiffCallback(11);
    /**
     * Receives the tapped CategoryAnimationPackV12.
     */
    public final kotlin.jvm.functions.Function1 onItemClick;

    public CategoryPackAdapter(kotlin.jvm.functions.Function1 animationPackClickHandler) {
        super(DIFF_CALLBACK);
        this.onItemClick = animationPackClickHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryPackViewHolder holder = (CategoryPackViewHolder) viewHolder;
        Object obj = getCurrentList().get(position);
        CategoryAnimationPackV12 category = (CategoryAnimationPackV12) obj;
        ItemBinding binding = holder.binding;
        ImageView imageView = binding.imageView;
        ImageBinder.loadImage(imageView, category.getPreviewUrl());
        for (AnimationPack pack : category.getListAnimationPack()) {
            pack.getListFrames().size();
        }
        // The listener is replaced on each bind, so a recycled tile reports the category it
        // currently shows.
        View.OnClickListener listener = v -> holder.onItemClick.invoke(category);
        binding.root.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemBinding itemBinding = ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new CategoryPackViewHolder(itemBinding, this.onItemClick);
    }
}
