package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ChooseItemBinding;

/**
 * Row holder for ChooseBackgroundAdapter. ItemClickListener type 0 passes the clicked
 * BackgroundModel to onItemClick.
 */
public final class ChooseBackgroundViewHolder extends RecyclerView.ViewHolder {
    public final ChooseItemBinding binding;
    public final xk.b_2 onItemClick;

    public ChooseBackgroundViewHolder(ChooseItemBinding chooseItemBinding, xk.b_2 itemClickCallback) {
        super(chooseItemBinding.getRootLayout());
        this.binding = chooseItemBinding;
        this.onItemClick = itemClickCallback;
    }
}
