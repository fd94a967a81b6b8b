package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.collection.ui.CollectionCallback;

import com.evnelia.drawing.animation.R;
import com.google.android.material.card.MaterialCardView;

import databinding.CollectionItemBinding;
import image.ImageLoader;
import views.ViewLookup;

import java.io.File;

public final class CollectionAdapter extends ListAdapter {
    public static final PackDiffCallback DIFF_CALLBACK = new PackDiffCallback(2);
    public final xk.b_2 onItemClick;

    public CollectionAdapter(CollectionCallback collectionCallback) {
        super(DIFF_CALLBACK);
        this.onItemClick = collectionCallback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CollectionViewHolder holder = (CollectionViewHolder) viewHolder;
        Object obj = getCurrentList().get(position);
        File file = (File) obj;
        CollectionItemBinding binding = holder.binding;
        ImageView imageView = binding.imageView;
        String path = file.getPath();
        // Images load from the local file path, not a URL.
        ImageLoader.loadPath(imageView, path);
        // Type 2 must stay paired with CollectionViewHolder and File. The listener turns the File
        // into its path before calling back.
        ItemClickListener listener = new ItemClickListener(2, holder, file);
        binding.root.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection, viewGroup, false);
        // If item_collection lacks imageCollection, creation fails here with the resource name in
        // the message.
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(R.id.imageCollection, inflate);
        if (imageView != null) {
            return new CollectionViewHolder(new CollectionItemBinding((MaterialCardView) inflate, imageView, 0), this.onItemClick);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.imageCollection)));
    }
}
