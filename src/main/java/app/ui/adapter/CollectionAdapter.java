/*
 * Shows saved files as image cards and reports which one was tapped. Holders get the card layout
 * and the adapter's callback. Binding loads the file's path with Glide, and a tap on the card
 * passes that path, as a String, to the callback. Lists arrive through submitItems, which copies
 * them into a fresh ArrayList before calling submitList.
 */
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
import com.bumptech.glide.Glide;
import views.ViewFinder;
import kotlin.jvm.functions.Function1;
import app.collection.ui.CollectionDiff;
import java.util.List;

import java.io.File;

public final class CollectionAdapter extends ListAdapter {
    public static final CollectionDiff DIFF_CALLBACK = new CollectionDiff();
    /**
     * The CollectionCallback given to the constructor; it is invoked with a path string, not a
     * File.
     */
    public final Function1 onItemClick;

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
        Glide.with(imageView).load(path).into(imageView);
        // The lambda captures the bound file, so the callback gets the path of the file this card
        // currently shows.
        View.OnClickListener listener = v -> holder.onItemClick.invoke(file.getPath());
        binding.root.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection, viewGroup, false);
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imageCollection, inflate);
        if (imageView != null) {
            return new CollectionViewHolder(new CollectionItemBinding((MaterialCardView) inflate, imageView, 0), this.onItemClick);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.imageCollection)));
    }

    /** Shows these GIF files (CollectionCallback kinds 1 and 3). */
    public final void submitItems(List<?> items) {
        // Copying gives ListAdapter a new list instance, so resubmitting the caller's same list
        // object still triggers a diff.
        submitList(new java.util.ArrayList<Object>(items));
    }

    /** The GIF files shown now. */
    public final List<?> currentItems() {
        return getCurrentList();
    }
}
