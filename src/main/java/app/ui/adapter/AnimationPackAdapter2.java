package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.g2_2;
import androidx.recyclerview.widget.q0_2;

import com.evnelia.drawing.animation.model.AnimationPack;

import app.callback.ItemClickCallback;
import app.databinding.ItemBinding;
import app.image.ImageBinder;

/**
 * Shows animation packs as preview images. Each tap is wired to an ItemClickListener of kind 11
 * that carries the holder and the pack.
 */
public final class AnimationPackAdapter2 extends q0_2 {
    public static final PackDiffCallback diffCallback = new PackDiffCallback(14);
    public final ItemClickCallback onItemClick;

    public AnimationPackAdapter2(ItemClickCallback onItemClick) {
        super(diffCallback);
        dd.g_2.o(onItemClick, "onItemClick");
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(g2_2 holder, int position) {
        SimpleViewHolder holder2 = (SimpleViewHolder) holder;
        dd.g_2.o(holder2, "holder");
        Object object = a().get(position);
        dd.g_2.n(object, "get(...)");
        AnimationPack packItem = (AnimationPack) object;
        ItemBinding itemBinding = holder2.binding;
        ImageBinder.loadImage(itemBinding.image, packItem.getPreviewImageUrl());
        // The listener is replaced on every bind. Holders are reused, so it must carry the pack
        // now at this position, not one bound earlier.
        itemBinding.root.setOnClickListener(new ItemClickListener(11, holder2, packItem));
    }

    @Override
    public g2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        dd.g_2.o(parent, "parent");
        ItemBinding itemBinding = ItemBinding.inflatePackItem(LayoutInflater.from(parent.getContext()), parent);
        // Every holder shares the single callback given to the constructor.
        return new SimpleViewHolder(itemBinding, onItemClick);
    }
}
