/*
 * Shows a vertical list of animation categories, each row with a title, a see-more button and a
 * nested horizontal list of packs. onCreateViewHolder inflates the row, finds its three views and
 * builds a holder that carries both callbacks. onBindViewHolder sets the title and see-more click,
 * then builds a new AnimationPackAdapter2 for the nested list and submits at most six of the
 * category's packs. Rows are diffed by PackDiffCallback with type 10, which keys categories by
 * title.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.functions.Function1;
import app.databinding.CardItemBinding;
import kotlin.jvm.internal.Intrinsics;
import views.ViewFinder;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.model.AnimationPack;
import com.evnelia.drawing.animation.model.CategoryAnimationPackV12;

import java.util.List;

public final class CategoryListAdapter extends ListAdapter {

    public final Function1 onItemClick;
    public final Function1  onSeeMoreClick;
    public static final PackDiffCallback DIFF_CALLBACK = new PackDiffCallback(10);

    /**
     * The see-more callback comes first here and in the holder's constructor; swapping them would
     * route clicks to the wrong handler.
     */
    public CategoryListAdapter(Function1 onSeeMoreClick, Function1 onItemClick) {
        super(DIFF_CALLBACK);
        this.onSeeMoreClick = onSeeMoreClick;
        this.onItemClick = onItemClick;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        // Throws a NullPointerException naming the parameter if holder is null.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        CategoryAnimationPackV12 item2 = (CategoryAnimationPackV12) item;
        CardItemBinding cardItemBinding = holder.binding;
        ((TextView) cardItemBinding.titleView).setText(item2.getTitle());
        ((LinearLayout) cardItemBinding.primaryView).setOnClickListener(v -> holder.onSeeMoreClick.invoke(item2));
        // A fresh inner adapter and layout manager are attached on every bind, so each bind starts
        // the nested list from an empty state.
        ListAdapter adapter = new AnimationPackAdapter2(holder.onItemClick);
        RecyclerView recyclerView = (RecyclerView) cardItemBinding.secondaryView;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
        // With 9 packs, subList(0, 6) shows indexes 0 to 5; with 4 packs the whole list is
        // submitted as is.
        List<AnimationPack> listAnimationPack = item2.getListAnimationPack();
        // Show at most the first six packs.
        adapter.submitList(listAnimationPack.size() > 6 ? listAnimationPack.subList(0, 6) : listAnimationPack);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_animation_packs, parent, false);
        // i holds the id being checked, so the exception below names the first view that was not
        // found.
        int i = R.id.buttonSeeMore;
        LinearLayout seeMore = (LinearLayout) ViewFinder.findChildViewById(R.id.buttonSeeMore, v);
        if (seeMore != null) {
            i = R.id.recycleViewAnimationPack;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycleViewAnimationPack, v);
            if (recyclerView != null) {
                i = R.id.textviewTitle;
                TextView title= (TextView) ViewFinder.findChildViewById(R.id.textviewTitle, v);
                if (title != null) {
                    // onBindViewHolder reads the see-more button from primaryView, the nested list
                    // from secondaryView and the title from titleView, so this order must match.
                    CardItemBinding binding = new CardItemBinding((ConstraintLayout) v, seeMore, recyclerView, title, 1);

                    return new CategoryViewHolder(binding, onSeeMoreClick, onItemClick);

                }
            }
        }
        // Reached only when a lookup returned null; the message names the missing view.
        String missingId = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
