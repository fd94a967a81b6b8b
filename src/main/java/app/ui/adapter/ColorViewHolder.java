/*
 * Holds a color swatch's binding and the callback that receives its ColorItem on tap. The
 * binding's root is cast to MaterialCardView, so the swatch layout's root must be a card.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.ColorItemBinding;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultPosition = 0;
    public final ColorItemBinding binding;
    public final kotlin.jvm.functions.Function1 onClickColor;

    public ColorViewHolder(ColorItemBinding colorItemBinding, kotlin.jvm.functions.Function1 itemClickCallback) {
        super((MaterialCardView) colorItemBinding.root);
        this.binding = colorItemBinding;
        this.onClickColor = itemClickCallback;
    }
}
