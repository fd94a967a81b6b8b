package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.g2_2;
import androidx.recyclerview.widget.q0_2;

import com.evnelia.drawing.animation.R;

import app.callback.ItemClickCallback;
import app.databinding.ItemBinding;
import app.image.ImageBinder;
import app.listener.StickerClickCallback;
import app.model.LocalImageItem;

/**
 * Images read from local paths through loadLocalImage rather than loadImage. The cell of a
 * selected item is activated.
 */
public final class LocalImageAdapter extends q0_2 {
    public static final PackDiffCallback diffCallback = new PackDiffCallback(16);
    public final ItemClickCallback onItemClick;

    /**
     * A StickerClickCallback is stored as an ItemClickCallback, so it must implement that
     * interface.
     */
    public LocalImageAdapter(StickerClickCallback onItemClick) {
        super(diffCallback);
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(g2_2 holder, int position) {
        LocalImageHolder holder2 = (LocalImageHolder) holder;
        dd.g_2.o(holder2, "holder");
        Object object = a().get(position);
        dd.g_2.n(object, "get(...)");
        LocalImageItem item = (LocalImageItem) object;
        ItemBinding binding = holder2.binding;
        // Set to true or false on every bind, so a reused cell drops a previous item's selection.
        binding.root.setActivated(item.selected);
        ImageView imageviewSticker = binding.image;
        dd.g_2.n(imageviewSticker, "imageviewSticker");
        ImageBinder.loadLocalImage(imageviewSticker, item.imagePath);
        binding.root.setOnClickListener(new ItemClickListener(13, holder2, item));
    }

    @Override
    public g2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        dd.g_2.o(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_local_image, parent, false);
        int id = R.id.imageviewSticker;
        // item_local_image must contain imageviewSticker. If it is absent, creation throws and
        // names the resource.
        ImageView image = (ImageView) k4.g_2.x(id, itemView);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(id));
        }
        // The root of item_local_image is cast to ConstraintLayout. Sticker cells share
        // ItemBinding, so both holders read the same fields.
        ItemBinding binding = new ItemBinding(
                (ConstraintLayout)itemView,
    image,
    2
        );
        return new LocalImageHolder(binding, onItemClick);
    }
}
