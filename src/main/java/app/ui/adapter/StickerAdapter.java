/*
 * Shows StickerItem images loaded from each sticker's URL through ImageBinder and marks selected
 * stickers by activating the root view. A tap hands the sticker to onItemClick. Cells are inflated
 * with ItemBinding.inflateStickerItem, and rows are compared with the static PackDiffCallback.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.databinding.ItemBinding;
import app.image.ImageBinder;
import app.model.StickerItem;

public final class StickerAdapter extends ListAdapter {
    public static final PackDiffCallback diffCallback = new PackDiffCallback(15);
    public final Function1 onItemClick;

    public StickerAdapter(Function1 onItemClick) {
        super(diffCallback);
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerHolder holder2 = (StickerHolder) holder;
        Object object = getCurrentList().get(position);
        StickerItem stickerItem = (StickerItem) object;
        ItemBinding binding = holder2.binding;
        // Activation is set on both true and false every bind, so a recycled cell drops a previous
        // sticker's selection mark.
        binding.root.setActivated(stickerItem.selected);
        ImageView imageviewSticker = binding.image;
        ImageBinder.loadImage(imageviewSticker, stickerItem.imageUrl);
        // The lambda captures this bind's sticker, so the tap reports the one currently shown.
        binding.root.setOnClickListener(v -> holder2.onItemClick.invoke(stickerItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinding binding = ItemBinding.inflateStickerItem(LayoutInflater.from(parent.getContext()), parent);
        return new StickerHolder(binding, onItemClick);
    }
}
