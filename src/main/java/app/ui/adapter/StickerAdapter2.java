/*
 * Shows stickers as selectable image tiles. onCreateViewHolder inflates an ItemBinding into the
 * parent and wraps it, with the onItemClick callback, in a StickerViewHolder. onBindViewHolder
 * takes the NameItem at the position, marks the tile activated when the item is selected, loads
 * the item's image from its URL, and sends taps back through the holder's callback.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBinding;
import kotlin.jvm.internal.Intrinsics;
import items.NameItem;
import kotlin.jvm.functions.Function1;
import images.ImageBinder;

public final class StickerAdapter2 extends ListAdapter {

    public static final PackDiffCallback diffCallback = new PackDiffCallback(18);

    public final Function1 onItemClick;

    public StickerAdapter2(Function1 onItemClick) {
        super(diffCallback);
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemBinding itemBinding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        return new StickerViewHolder(itemBinding, this.onItemClick);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder stickerHolder = (StickerViewHolder) holder;
        Intrinsics.checkNotNullParameter(stickerHolder, "holder");
        Object obj = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        NameItem nameItem = (NameItem) obj;

        ItemBinding binding = stickerHolder.binding;

        // Selection is written on every bind, so a recycled tile never keeps the previous item's
        // activated state.
        binding.root.setActivated(nameItem.selected);

        ImageView imageSticker = binding.imageSticker;
        Intrinsics.checkNotNullExpressionValue(imageSticker, "imageviewSticker");
        // The image is loaded from the item's URL each time the tile is bound.
        ImageBinder.loadImage(imageSticker, nameItem.url);

        // The lambda captures this bind's NameItem, so the callback receives the sticker now shown
        // rather than the position.
        binding.root.setOnClickListener(v -> stickerHolder.onItemClick.invoke(nameItem));
    }

}
