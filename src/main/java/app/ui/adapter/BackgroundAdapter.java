/*
 * Shows a list of BackgroundModel entries in a RecyclerView as image tiles. onCreateViewHolder
 * inflates the item layout and wraps it, together with the adapter's click callback, in a
 * BackgroundViewHolder. onBindViewHolder loads the entry's image link, marks the tile activated
 * when the entry is selected, and sends the tapped model to that callback. Lists arrive through
 * ListAdapter, which compares each new list with the old one using DIFF_CALLBACK.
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
import com.evnelia.drawing.animation.model.BackgroundModel;

import databinding.ItemBinding;
import app.image.ImageBinder;
import kotlin.jvm.functions.Function1;
import views.ViewFinder;

public final class BackgroundAdapter extends ListAdapter {
    public static final PackDiffCallback DIFF_CALLBACK = new PackDiffCallback(12);
    /**
     * Receives the tapped BackgroundModel and is passed to every holder this adapter creates.
     */
    public final Function1 onItemClick;

    public BackgroundAdapter(Function1 callbackRefAdapter) {
        super(DIFF_CALLBACK);
        this.onItemClick = callbackRefAdapter;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BackgroundViewHolder holder = (BackgroundViewHolder) viewHolder;
        Object obj = getCurrentList().get(position);
        BackgroundModel backgroundModel = (BackgroundModel) obj;
        ItemBinding binding = holder.binding;
        ImageView imageView = binding.imageView;
        ImageBinder.loadImage(imageView, backgroundModel.getLink());
        boolean selected = backgroundModel.isSelected();
        View root = binding.root;
        // The activated flag is set on every bind, so a recycled tile never keeps the previous
        // entry's selection state.
        root.setActivated(selected);
        root.setOnClickListener(v -> holder.onItemClick.invoke(backgroundModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_background, viewGroup, false);
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imageBackground, inflate);
        if (imageView != null) {
            return new BackgroundViewHolder(new ItemBinding((ConstraintLayout) inflate, imageView, 1), this.onItemClick);
        }
        // Reached only when the inflated layout lacks the image child; the message names that
        // resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.imageBackground)));
    }
}
