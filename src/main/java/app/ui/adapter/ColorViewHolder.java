package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import viewbinding.ColorItemBinding;

/**
 * The binding's root must be a MaterialCardView or construction throws ClassCastException. Type 3
 * passes the clicked ColorItem to onClickColor.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultPosition = 0;
    public final ColorItemBinding binding;
    public final xk.b_2 onClickColor;

    public ColorViewHolder(ColorItemBinding colorItemBinding, xk.b_2 itemClickCallback) {
        super((MaterialCardView) colorItemBinding.root);
        this.binding = colorItemBinding;
        this.onClickColor = itemClickCallback;
    }
}
