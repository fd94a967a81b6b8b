/*
 * Holds a project card's binding and the two callbacks that ProjectClickListener dispatches to.
 * The root card is the itemView. Both callbacks must be non-null, or the constructor throws before
 * any field is set.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProjectItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectHolder extends RecyclerView.ViewHolder {
    public final ProjectItemBinding binding;
    public final Function1 onItemClick;
    public final Function1 onOptionClick;

    public ProjectHolder(ProjectItemBinding binding, Function1 onItemClick, Function1 onOptionClick) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onOptionClick, "onOptionClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
        this.onOptionClick = onOptionClick;
    }
}
