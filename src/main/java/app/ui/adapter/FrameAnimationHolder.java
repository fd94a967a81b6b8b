/*
 * Holds the card binding and click function for one animation frame cell in FrameListAdapter. The
 * holder's itemView is the binding's check view, cast to MaterialCardView.
 */
package app.ui.adapter;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import binding.CardItemBinding;

public final class FrameAnimationHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;
    public final Function1 onItemClick;
    public static final int viewType = 0;

    public FrameAnimationHolder(CardItemBinding binding, Bitmap bitmapBackground, Function1 onItemClick) {
        super((MaterialCardView) binding.check);
        // Both bitmapBackground and onItemClick must be non-null, or the constructor throws before
        // any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmapBackground, "bitmapBackground");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
