/*
 * Renders categories of animation packs as titled rows, each row holding its own nested list of
 * packs. onCreateViewHolder checks that the row layout has the nested RecyclerView and the title
 * text. It then builds a CategoryViewHolder2 with the click callback and the adapter's view pool.
 * onBindViewHolder sets the title and gives the nested list a fresh AnimationPackAdapter, filled
 * with that category's packs and handed the same callback.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.model.CategoryAnimationPack;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ChooseItemBinding;
import views.ViewFinder;

public final class CategoryAdapter extends ListAdapter {
    public static final PackDiffCallback DIFF_CALLBACK = new PackDiffCallback(13);
    /**
     * Passed on to every nested AnimationPackAdapter; this adapter never invokes it itself.
     */
    public final kotlin.jvm.functions.Function1 onItemClick;
    // Shared by the nested lists of all categories.
    public final RecyclerView.RecycledViewPool viewPool;

    public CategoryAdapter(kotlin.jvm.functions.Function1 animationPackClickHandler) {
        super(DIFF_CALLBACK);
        this.onItemClick = animationPackClickHandler;
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder2 holder = (CategoryViewHolder2) viewHolder;
        Object obj = getCurrentList().get(position);
        CategoryAnimationPack categoryAnimationPack = (CategoryAnimationPack) obj;
        ChooseItemBinding binding = holder.binding;
        ((MaterialTextView) binding.secondaryView).setText(categoryAnimationPack.getTitle());
        RecyclerView recyclerView = (RecyclerView) binding.primaryView;
        // Attaching the shared pool lets nested lists reuse each other's pack views instead of
        // inflating new ones for every category.
        recyclerView.setRecycledViewPool(holder.viewPool);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is built on every bind, so a recycled row never shows the previous
        // category's packs.
        ListAdapter animationPackAdapter = new AnimationPackAdapter(holder.onItemClick);
        animationPackAdapter.submitList(categoryAnimationPack.getListAnimationPack());
        recyclerView.setAdapter(animationPackAdapter);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_animation_pack, viewGroup, false);
        // Tracks which lookup is in progress, so the exception below names the first required view
        // that was not found.
        int missingId = R.id.listAnimationPack;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.listAnimationPack, inflate);
        if (recyclerView != null) {
            missingId = R.id.textCategory;
            MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildViewById(R.id.textCategory, inflate);
            if (materialTextView != null) {
                return new CategoryViewHolder2(new ChooseItemBinding((LinearLayout) inflate, recyclerView, materialTextView, 4), this.onItemClick, this.viewPool);
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
