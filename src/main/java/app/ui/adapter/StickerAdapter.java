package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.g2_2;
import androidx.recyclerview.widget.q0_2;

import app.callback.ItemClickCallback;
import app.databinding.ItemBinding;
import app.datastore.CaseLambda;
import app.image.ImageBinder;
import app.model.StickerItem;

/**
 * Sticker grid with one cell per StickerItem. Taps go through an ItemClickListener of kind 12.
 */
public final class StickerAdapter extends q0_2 {
    public static final PackDiffCallback diffCallback = new PackDiffCallback(15);
    public final ItemClickCallback onItemClick;

    /**
     * A CaseLambda is stored as an ItemClickCallback, so it must implement that interface.
     */
    public StickerAdapter(CaseLambda onItemClick) {
        super(diffCallback);
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(g2_2 holder, int position) {
        StickerHolder holder2 = (StickerHolder) holder;
        dd.g_2.o(holder2, "holder");
        Object object = a().get(position);
        dd.g_2.n(object, "get(...)");
        StickerItem stickerItem = (StickerItem) object;
        ItemBinding binding = holder2.binding;
        // Activated state is set to true or false on every bind, so a reused cell never keeps
        // another sticker's selection.
        binding.root.setActivated(stickerItem.selected);
        ImageView imageviewSticker = binding.image;
        dd.g_2.n(imageviewSticker, "imageviewSticker");
        ImageBinder.loadImage(imageviewSticker, stickerItem.imageUrl);
        binding.root.setOnClickListener(new ItemClickListener(12, holder2, stickerItem));
    }

    @Override
    public g2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        dd.g_2.o(parent, "parent");
        // Sticker cells are built with inflateStickerItem and hold the same ItemBinding fields,
        // root and image, that pack cells use.
        ItemBinding binding = ItemBinding.inflateStickerItem(LayoutInflater.from(parent.getContext()), parent);
        return new StickerHolder(binding, onItemClick);
    }
}
