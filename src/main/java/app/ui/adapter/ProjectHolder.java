package app.ui.adapter;

import androidx.recyclerview.widget.g2_2;

import app.binding.ProjectItemBinding;
import app.callback.ItemClickCallback;

/**
 * Holder for one saved project with two callbacks. onItemClick serves the card and onOptionClick
 * the option button, selected by ProjectClickListener's type.
 */
public final class ProjectHolder extends g2_2 {
    public final ProjectItemBinding binding;
    public final ItemClickCallback onItemClick;
    public final ItemClickCallback onOptionClick;

    public ProjectHolder(ProjectItemBinding binding, ItemClickCallback onItemClick, ItemClickCallback onOptionClick) {
        super(binding.root);
        dd.g_2.o(onItemClick, "onItemClick");
        dd.g_2.o(onOptionClick, "onOptionClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
        this.onOptionClick = onOptionClick;
    }
}
