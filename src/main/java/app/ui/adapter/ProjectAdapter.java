package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.g2_2;
import androidx.recyclerview.widget.q0_2;

import com.evnelia.drawing.animation.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import app.binding.ProjectItemBinding;
import app.callback.ItemClickCallback;
import app.collection.ui.CollectionCallback;
import app.image.ImageBinder;
import app.lists.ListUtils;
import app.model.ProjectItem;
import app.text.StringHelper;

/**
 * Saved projects: each card shows a thumbnail and a date taken from one of the project's files, a
 * title from its name, and two click targets.
 */
public final class ProjectAdapter extends q0_2 {
    public static final PackDiffCallback diffCallback = new PackDiffCallback(17);
    public final ItemClickCallback onItemClick;
    public final ItemClickCallback onOptionClick;

    public ProjectAdapter(CollectionCallback onItemClick, CollectionCallback onOptionClick) {
        super(diffCallback);
        this.onItemClick = onItemClick;
        this.onOptionClick = onOptionClick;
    }

    @Override
    public void onBindViewHolder(g2_2 holder, int position) {
        ProjectHolder holder2 = (ProjectHolder) holder;
        dd.g_2.o(holder2, "holder");
        Object object = a().get(position);
        dd.g_2.n(object, "get(...)");
        ProjectItem project = (ProjectItem) object;
        List files = project.files;

        // Any exception in binding is printed and dropped. A failure part way leaves the cell
        // partly bound, possibly without its click listeners.
        try {
            // Formats as day/month/four-digit year with a fresh formatter on each bind.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            ProjectItemBinding binding = holder2.binding;
            // With no files, the date and thumbnail are not touched, so a reused holder keeps the
            // previous project's values.
            if (!((Collection) files).isEmpty()) {
                ((MaterialTextView) binding.textDate).setText(format.format(new Date(((File) ListUtils.elementOf(files)).lastModified())));
                ImageView imageCollection = binding.imageCollection;
                dd.g_2.n(imageCollection, "imageCollection");
                // The thumbnail path and the date above come from the same
                // ListUtils.elementOf(files) call on the same list.
                String path = ((File) ListUtils.elementOf(files)).getPath();
                dd.g_2.n(path, "getPath(...)");
                ImageBinder.loadLocalImage(imageCollection, path);
            }
            // The option button uses type 0 and the card root uses type 1 of ProjectClickListener.
            binding.buttonOption.setOnClickListener(new ProjectClickListener(holder2, project, 0));
            TextView textTitle = (MaterialTextView) binding.textTitle;
            // The title is built from project.name via baseName, then substringAfterLast on "_"
            // with the base name itself as the third argument.
            String name = StringHelper.baseName(project.name);
            textTitle.setText(StringHelper.substringAfterLast(name, "_", name));
            binding.root.setOnClickListener(new ProjectClickListener(holder2, project, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public g2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        dd.g_2.o(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_project, parent, false);
        int id = R.id.buttonOption;
        // Views are checked in order: buttonOption, imageCollection, textDate, textTitle. id
        // follows the current one, so the exception names the first missing view.
        ImageView buttonOption = (ImageView) k4.g_2.x(id, itemView);
        if (buttonOption != null) {
            id = R.id.imageCollection;
            ImageView imageCollection = (ImageView) k4.g_2.x(id, itemView);
            if (imageCollection != null) {
                id = R.id.textDate;
                MaterialTextView textDate = (MaterialTextView) k4.g_2.x(id, itemView);
                if (textDate != null) {
                    id = R.id.textTitle;
                    MaterialTextView textTitle = (MaterialTextView) k4.g_2.x(id, itemView);
                    if (textTitle != null) {
                        // The root of item_project must be a MaterialCardView.
                        ProjectItemBinding binding = new ProjectItemBinding(
                                (MaterialCardView)itemView,
                buttonOption, imageCollection, textDate, textTitle
                        );
                        return new ProjectHolder(binding, onItemClick, onOptionClick);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(id));
    }
}
