package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.f_2;
import androidx.recyclerview.widget.g2_2;
import androidx.recyclerview.widget.q0_2;

import com.evnelia.drawing.animation.R;
import com.google.android.material.card.MaterialCardView;

import app.binding.ColorItemBinding;
import app.callback.ItemClickCallback;
import app.content.ContextResources;
import app.model.ColorItem;

/**
 * Colour swatches: each card is filled with the item's colour, and viewSelector marks the selected
 * item.
 */
public final class ColorAdapter extends q0_2 {
    public static final PackDiffCallback diffCallback = new PackDiffCallback(3);
    public final ItemClickCallback onItemClick;

    public ColorAdapter(ItemClickCallback onItemClick) {
        super(diffCallback);
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(g2_2 holder, int position) {
        ColorViewHolder holder2 = (ColorViewHolder) holder;
        dd.g_2.o(holder2, "holder");
        Object object = ((f_2) j).f.get(position);
        dd.g_2.n(object, "getItem(...)");
        ColorItem colorItem = (ColorItem) object;
        ColorItemBinding binding = holder2.binding;
        ((MaterialCardView) binding.root).setOnClickListener(new ItemClickListener(3, holder2, colorItem));
        ((MaterialCardView) binding.root).setCardBackgroundColor(colorItem.color);
        // The selector background is set on every bind, so any holder, new or reused, gets it
        // before being shown.
        Drawable selectedBackground = ContextResources.getDrawable(holder2.itemView.getContext(), R.drawable.bg_color_selected);
        View viewSelector = binding.viewSelector;
        viewSelector.setBackground(selectedBackground);
        // Visibility is set for both cases, so a reused holder that showed the selector for one
        // colour hides it for an unselected one.
        viewSelector.setVisibility(colorItem.selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public g2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        dd.g_2.o(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color, parent, false);
        int id = R.id.viewSelector;
        // item_color must contain viewSelector. If it is missing, creation fails at once and names
        // the resource.
        View viewSelector = k4.g_2.x(id, itemView);
        if (viewSelector == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + itemView.getResources().getResourceName(id)
            );
        } else  {
            // The root of item_color is cast to MaterialCardView. Changing the layout's root type
            // makes this cast fail.
            ColorItemBinding binding = new ColorItemBinding(
                    1,
    viewSelector,
    (MaterialCardView) itemView
            );
            return new ColorViewHolder(binding, onItemClick);
        }
    }

}
