/*
 * Lets the user pick one background from a list and keeps that pick marked. Each tap goes through
 * onItemClick to select, which finds the tapped entry's position by link and title and stores it
 * in selectedIndex. It then resubmits copies of all entries with only that position flagged as
 * selected. Binding loads each link with Glide, sets the row activated and shows the check image
 * only for the selected entry.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.collection.ui.CollectionDiff;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.model.BackgroundModel;

import com.bumptech.glide.Glide;
import viewbinding.ChooseItemBinding;
import views.ViewFinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

public final class ChooseBackgroundAdapter extends ListAdapter {
    public static final CollectionDiff DIFF_CALLBACK = new CollectionDiff();
    public final Function1 onItemClick;

    public ChooseBackgroundAdapter(Object owner) {
        super(DIFF_CALLBACK);
        // Every tap is handled inside this adapter by select; Unit.INSTANCE is returned to meet
        // Kotlin's Function1 contract.
        this.onItemClick = model -> { select((BackgroundModel) model); return Unit.INSTANCE; };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChooseBackgroundViewHolder holder = (ChooseBackgroundViewHolder) viewHolder;
        Object obj = getCurrentList().get(position);
        BackgroundModel backgroundModel = (BackgroundModel) obj;
        ChooseItemBinding binding = holder.binding;
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.primaryView;
        Glide.with(appCompatImageView).load(backgroundModel.getLink()).into(appCompatImageView);
        binding.getRootLayout().setActivated(backgroundModel.isSelected());
        View isChoose = (AppCompatImageView) binding.secondaryView;
        // GONE rather than INVISIBLE, so the check image takes up no space on unselected rows.
        isChoose.setVisibility(backgroundModel.isSelected() ? View.VISIBLE : View.GONE);
        binding.getRootLayout().setOnClickListener(v -> holder.onItemClick.invoke(backgroundModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choose_background, viewGroup, false);
        // Holds the id being looked up, so the exception names whichever required view is missing.
        int missingId = R.id.imageView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imageView, inflate);
        if (appCompatImageView != null) {
            missingId = R.id.isChoose;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.isChoose, inflate);
            if (appCompatImageView2 != null) {
                return new ChooseBackgroundViewHolder(new ChooseItemBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, 5), this.onItemClick);
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Position of the picked background in the list shown (0 until one is tapped). */
    public int selectedIndex = 0;

    /** Shows these backgrounds, keeping the pick marked. */
    public final void submitItems(List<BackgroundModel> items) {
        List<Object> marked = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            BackgroundModel model = items.get(i);
            // Each model is rebuilt with the flag taken from its position. With three entries and
            // selectedIndex 1, the flags become false, true, false. If the list has no entry at
            // selectedIndex, no entry is marked.
            marked.add(new BackgroundModel(model.getTitle(), model.getLink(), i == selectedIndex));
        }
        submitList(marked);
    }

    /** The backgrounds shown now. */
    public final List<BackgroundModel> getListCurrent() {
        return (List<BackgroundModel>) (List<?>) getCurrentList();
    }

    /** Marks the tapped background as the pick. */
    public final void select(BackgroundModel model) {
        List<BackgroundModel> current = getListCurrent();
        for (int i = 0; i < current.size(); i++) {
            // Link and title must be non-null on current entries, because equals is called on
            // them. With duplicates the last match wins; with no match, selectedIndex stays as it
            // was.
            if (current.get(i).getLink().equals(model.getLink()) && current.get(i).getTitle().equals(model.getTitle())) {
                selectedIndex = i;
            }
        }
        // Resubmits a copy of the current entries so that submitItems can rebuild their selection
        // flags from the new index.
        submitItems(new ArrayList<>(current));
    }
}
