/*
 * Lists brush choices as icon rows built from BrushConfig items. Each created holder gets the
 * inflated row, whose root LinearLayout is also the clickable frame, along with the adapter's
 * callback. Binding sets the brush icon and picks the selected or unselected background from
 * isSelect. Tapping a row sends its BrushConfig to the callback.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelia.drawing.animation.R;

import items.BrushConfig;
import kotlin.jvm.functions.Function1;
import viewbinding.ChooseItemBinding;
import views.ViewFinder;

public final class BrushTypeAdapter extends ListAdapter {
    public static final PackDiffCallback DIFF_CALLBACK = new PackDiffCallback(1);
    public final Function1 onItemClick;

    public BrushTypeAdapter(Function1 callbackRefAdapter) {
        super(DIFF_CALLBACK);
        this.onItemClick = callbackRefAdapter;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BrushTypeViewHolder brushTypeViewHolder = (BrushTypeViewHolder) viewHolder;
        Object item = getItem(position);
        BrushConfig brushConfig = (BrushConfig) item;
        ChooseItemBinding binding = brushTypeViewHolder.binding;
        ((ImageView) binding.secondaryView).setImageResource(brushConfig.brushIcon);
        // The background is reset on every bind, so recycled rows never keep a stale selection
        // look.
        int background = brushConfig.isSelect ? R.drawable.bg_selected : R.drawable.bg_unselected;
        View layout = (LinearLayout) binding.primaryView;
        layout.setBackgroundResource(background);
        layout.setOnClickListener(v -> brushTypeViewHolder.onClickBrushType.invoke(brushConfig));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_brush_type, viewGroup, false);
        // The root is itself the LinearLayout, so it goes into the binding twice: once as root and
        // once as the clickable primary view.
        LinearLayout linearLayout = (LinearLayout) inflate;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imageviewBrush, inflate);
        if (imageView != null) {
            return new BrushTypeViewHolder(new ChooseItemBinding(linearLayout, linearLayout, imageView, 3), this.onItemClick);
        }
        // Thrown when the brush icon child is absent from the inflated layout; the message carries
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.imageviewBrush)));
    }
}
