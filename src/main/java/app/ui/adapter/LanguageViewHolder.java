/*
 * Pairs a language row's CardItemBinding with the callback invoked when that row or its radio
 * button is tapped. The binding's root becomes the holder's item view, and the callback must not
 * be null.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.CardItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final CardItemBinding binding;

    public final Function1 onLanguageClick;

    public LanguageViewHolder(CardItemBinding binding, Function1 onLanguageClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onLanguageClick, "onLanguageClick");
        this.binding = binding;
        this.onLanguageClick = onLanguageClick;
    }
}
