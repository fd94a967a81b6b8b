/*
 * Lists ColorItem swatches: each cell is a MaterialCardView filled with the item's color, with a
 * selector overlay shown only for the selected item. A tap hands the ColorItem to the holder's
 * onClickColor function. onCreateViewHolder builds the binding by hand from item_color, and
 * onBindViewHolder recolors and rewires that binding for whichever item the recycled holder now
 * shows.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelia.drawing.animation.R;
import com.google.android.material.card.MaterialCardView;

import app.binding.ColorItemBinding;
import kotlin.jvm.functions.Function1;
import items.ColorItem;

public final class ColorAdapter extends ListAdapter {
    public static final PackDiffCallback diffCallback = new PackDiffCallback(3);
    public final Function1 onItemClick;

    public ColorAdapter(Function1 onItemClick) {
        super(diffCallback);
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder holder2 = (ColorViewHolder) holder;
        Object object = getItem(position);
        ColorItem colorItem = (ColorItem) object;
        ColorItemBinding binding = holder2.binding;
        ((MaterialCardView) binding.root).setOnClickListener(v -> holder2.onClickColor.invoke(colorItem));
        ((MaterialCardView) binding.root).setCardBackgroundColor(colorItem.color);
        // The selected-state drawable is loaded from the holder's own context on each bind and set
        // on the overlay before its visibility is decided.
        Drawable selectedBackground = ContextCompat.getDrawable(holder2.itemView.getContext(), R.drawable.bg_color_selected);
        View viewSelector = binding.viewSelector;
        viewSelector.setBackground(selectedBackground);
        // Visibility is set on both branches every bind, so a holder that last showed a selected
        // swatch hides the overlay when it is rebound to an unselected one. GONE also removes the
        // view from layout.
        viewSelector.setVisibility(colorItem.selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color, parent, false);
        int id = R.id.viewSelector;
        View viewSelector = views.ViewFinder.findChildViewById(id, itemView);
        // A layout without viewSelector fails here, at creation, with the resource name in the
        // message, rather than as a null later in onBindViewHolder.
        if (viewSelector == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + itemView.getResources().getResourceName(id)
            );
        } else  {
            ColorItemBinding binding = new ColorItemBinding(
                    1,
    viewSelector,
    (MaterialCardView) itemView
            );
            return new ColorViewHolder(binding, onItemClick);
        }
    }

}
