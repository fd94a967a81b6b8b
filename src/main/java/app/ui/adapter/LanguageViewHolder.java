package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.CardItemBinding;
import checks.Intrinsics;
import functions.ItemClickCallback;

/**
 * Holds a language row's binding and the language click callback.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final CardItemBinding binding;

    public final ItemClickCallback onLanguageClick;

    public LanguageViewHolder(CardItemBinding binding, ItemClickCallback onLanguageClick) {
        super(binding.getRoot());
        // Throws at construction if the callback is null.
        Intrinsics.checkNotNullParameter(onLanguageClick, "onLanguageClick");
        this.binding = binding;
        this.onLanguageClick = onLanguageClick;
    }
}
