package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import backgrounds.OnChooseBackgroundClick;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.model.BackgroundModel;

import image.ImageLoader;
import viewbinding.ChooseItemBinding;
import views.ViewLookup;

public final class ChooseBackgroundAdapter extends ListAdapter {
    public static final PackDiffCallback DIFF_CALLBACK = new PackDiffCallback(0);
    public final xk.b_2 onItemClick;

    public ChooseBackgroundAdapter(OnChooseBackgroundClick onChooseBackgroundClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onChooseBackgroundClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChooseBackgroundViewHolder holder = (ChooseBackgroundViewHolder) viewHolder;
        Object obj = getCurrentList().get(position);
        BackgroundModel backgroundModel = (BackgroundModel) obj;
        ChooseItemBinding binding = holder.binding;
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.primaryView;
        ImageLoader.loadUrl(appCompatImageView, backgroundModel.getLink());
        binding.getRootLayout().setActivated(backgroundModel.isSelected());
        View isChoose = (AppCompatImageView) binding.secondaryView;
        // 0 is View.VISIBLE and 8 is View.GONE, so the check mark takes no space when the item is
        // not selected.
        isChoose.setVisibility(backgroundModel.isSelected() ? 0 : 8);
        // Type 0 must stay paired with ChooseBackgroundViewHolder and BackgroundModel.
        binding.getRootLayout().setOnClickListener(new ItemClickListener(0, holder, backgroundModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choose_background, viewGroup, false);
        // missingId follows the lookup in progress, so the exception names the first missing view.
        // For example, if imageView is found but isChoose is not, it names isChoose.
        int missingId = R.id.imageView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.findChildViewById(R.id.imageView, inflate);
        if (appCompatImageView != null) {
            missingId = R.id.isChoose;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewLookup.findChildViewById(R.id.isChoose, inflate);
            if (appCompatImageView2 != null) {
                return new ChooseBackgroundViewHolder(new ChooseItemBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, 5), this.onItemClick);
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
