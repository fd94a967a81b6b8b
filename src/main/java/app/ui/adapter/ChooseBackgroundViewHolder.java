/*
 * Holds a background-choice row's binding and the callback that receives its BackgroundModel; the
 * binding's root layout is the recycled item view.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ChooseItemBinding;
import kotlin.jvm.functions.Function1;

public final class ChooseBackgroundViewHolder extends RecyclerView.ViewHolder {
    public final ChooseItemBinding binding;
    public final Function1 onItemClick;

    public ChooseBackgroundViewHolder(ChooseItemBinding chooseItemBinding, Function1 itemClickCallback) {
        super(chooseItemBinding.getRootLayout());
        this.binding = chooseItemBinding;
        this.onItemClick = itemClickCallback;
    }
}
