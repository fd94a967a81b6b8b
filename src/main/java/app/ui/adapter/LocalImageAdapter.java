/*
 * Shows LocalImageItem cells that load each image from a file path with ImageBinder.loadLocalImage
 * and mark selected items by activating the root view. A tap hands the item to onItemClick.
 * Holders are built by hand from item_local_image, whose imageviewSticker view is required.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelia.drawing.animation.R;

import kotlin.jvm.functions.Function1;
import app.databinding.ItemBinding;
import app.image.ImageBinder;
import items.LocalImageItem;

public final class LocalImageAdapter extends ListAdapter {
    public static final PackDiffCallback diffCallback = new PackDiffCallback(16);
    public final Function1 onItemClick;

    public LocalImageAdapter(Function1 onItemClick) {
        super(diffCallback);
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocalImageHolder holder2 = (LocalImageHolder) holder;
        Object object = getCurrentList().get(position);
        LocalImageItem item = (LocalImageItem) object;
        ItemBinding binding = holder2.binding;
        // The activated state is set to true or false on every bind, so a recycled cell never
        // keeps the highlight of the image it showed before.
        binding.root.setActivated(item.selected);
        ImageView imageviewSticker = binding.image;
        ImageBinder.loadLocalImage(imageviewSticker, item.imagePath);
        // The lambda captures the item read at this bind, so a tap reports the image the cell is
        // showing.
        binding.root.setOnClickListener(v -> holder2.onItemClick.invoke(item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_local_image, parent, false);
        int id = R.id.imageviewSticker;
        ImageView image = (ImageView) views.ViewFinder.findChildViewById(id, itemView);
        // A layout without imageviewSticker throws here, naming the resource, before a binding or
        // holder exists.
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(id));
        }
        ItemBinding binding = new ItemBinding(
                (ConstraintLayout)itemView,
    image,
    2
        );
        return new LocalImageHolder(binding, onItemClick);
    }
}
