/*
 * DiffUtil first asks areItemsTheSame to match old and new rows, then areContentsTheSame on
 * matched pairs to decide whether to rebind. Under kind 8, a language with the same code but an
 * unequal object counts as one item with changed contents, so its row is updated in place rather
 * than removed and inserted.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.evnelia.drawing.animation.model.LanguageApp;

/**
 * The item callback of the list adapters; kind names the adapter (8 = languages). Languages are the
 * same item when their codes match; any other item when it is equal. Contents compare by equality.
 */
public final class LoadCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public LoadCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (kind == 8 && oldItem instanceof LanguageApp && newItem instanceof LanguageApp) {
            return ((LanguageApp) oldItem).getLanguageCode().equals(((LanguageApp) newItem).getLanguageCode());
        }
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
