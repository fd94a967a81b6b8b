/*
 * Lists saved projects as cards. Each bind shows the project's date, a thumbnail from its first
 * frame file and a title cut from its name. It also attaches two ProjectClickListener instances:
 * type 0 on the option button reaches onOptionClick, and type 1 on the card reaches onItemClick.
 * Rows are compared with CollectionDiff. submitItems copies the incoming list before submitting
 * it, and currentItems returns ListAdapter's current list.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.evnelia.drawing.animation.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import app.binding.ProjectItemBinding;
import kotlin.jvm.functions.Function1;
import app.collection.ui.CollectionCallback;
import com.bumptech.glide.Glide;
import kotlin.collections.CollectionsKt;
import app.model.ProjectItem;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import views.ViewFinder;
import app.collection.ui.CollectionDiff;

public final class ProjectAdapter extends ListAdapter {
    public static final CollectionDiff diffCallback = new CollectionDiff();
    public final Function1 onItemClick;
    public final Function1 onOptionClick;

    public ProjectAdapter(CollectionCallback onItemClick, CollectionCallback onOptionClick) {
        super(diffCallback);
        this.onItemClick = onItemClick;
        this.onOptionClick = onOptionClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectHolder holder2 = (ProjectHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        Object object = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        ProjectItem project = (ProjectItem) object;
        // files may be empty, and that case takes the else branch below. A null files list throws
        // at isEmpty and is caught by the handler at the end.
        List files = project.files;

        try {
            // A new formatter is made on each bind with a day/month/four-digit-year pattern. It
            // formats a file's lastModified time in milliseconds.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            ProjectItemBinding binding = holder2.binding;
            // With no files, the date and thumbnail are cleared below, so a reused holder does not
            // keep the previous project's values.
            if (!((Collection) files).isEmpty()) {
                ((MaterialTextView) binding.textDate).setText(format.format(new Date(((File) CollectionsKt.first(files)).lastModified())));
                ImageView imageCollection = binding.imageCollection;
                Intrinsics.checkNotNullExpressionValue(imageCollection, "imageCollection");
                // The thumbnail path and the date above come from the same
                // first frame of the same list.
                String path = ((File) CollectionsKt.first(files)).getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                // Memory and disk caching are both turned off for this request. A frame file
                // rewritten under the same path is therefore read from disk again and shown as it
                // is now, not as a cached copy.
                Glide.with(imageCollection).load(path).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageCollection);
            } else {
                ((MaterialTextView) binding.textDate).setText(format.format(new Date(new File(project.path).lastModified())));
                // Clearing the view's request first keeps an earlier load started for another
                // project from finishing into this view after the drawable is set to null.
                Glide.with(binding.imageCollection).clear(binding.imageCollection);
                binding.imageCollection.setImageDrawable(null);
            }
            // Both listeners are recreated on each bind with this project, so a recycled card
            // reports the project it now shows.
            binding.buttonOption.setOnClickListener(new ProjectClickListener(holder2, project, 0));
            TextView textTitle = (MaterialTextView) binding.textTitle;
            // The title drops the extension, then keeps the text after the last underscore. For
            // example, "draw_12_Cat.png" becomes "draw_12_Cat", then "Cat". A name without "." or
            // "_" passes through that step unchanged, so "Sketch" stays "Sketch".
            String name = StringsKt.substringBeforeLast(project.name, ".", project.name);
            textTitle.setText(StringsKt.substringAfterLast(name, "_", name));
            binding.root.setOnClickListener(new ProjectClickListener(holder2, project, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The four views are looked up in order, and id always holds the one tried last. If
        // buttonOption is found but imageCollection is not, the exception below names
        // imageCollection.
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_project, parent, false);
        int id = R.id.buttonOption;
        ImageView buttonOption = (ImageView) ViewFinder.findChildViewById(id, itemView);
        if (buttonOption != null) {
            id = R.id.imageCollection;
            ImageView imageCollection = (ImageView) ViewFinder.findChildViewById(id, itemView);
            if (imageCollection != null) {
                id = R.id.textDate;
                MaterialTextView textDate = (MaterialTextView) ViewFinder.findChildViewById(id, itemView);
                if (textDate != null) {
                    id = R.id.textTitle;
                    MaterialTextView textTitle = (MaterialTextView) ViewFinder.findChildViewById(id, itemView);
                    if (textTitle != null) {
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

    /** Shows these projects (CollectionCallback kinds 2 and 3). */
    public final void submitItems(List<?> items) {
        // A new ArrayList is passed each time, so ListAdapter still runs its diff when a caller
        // resubmits the same list object after changing it. ListAdapter skips a submission that is
        // the identical list instance.
        submitList(new java.util.ArrayList<Object>(items));
    }

    /** The projects shown now. */
    public final List<?> currentItems() {
        // ListAdapter's current list cannot be modified; changes go through submitItems.
        return getCurrentList();
    }
}
