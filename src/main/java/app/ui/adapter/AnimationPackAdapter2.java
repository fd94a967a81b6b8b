/*
 * Shows AnimationPack items as image cells that load each pack's preview URL through ImageBinder,
 * and hands the tapped pack to the onItemClick function given at construction. Rows change through
 * ListAdapter's submitted list, compared with the static PackDiffCallback, so this class keeps no
 * list of its own.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelia.drawing.animation.model.AnimationPack;

import kotlin.jvm.functions.Function1;
import databinding.ItemBinding;
import app.image.ImageBinder;

public final class AnimationPackAdapter2 extends ListAdapter {
    public static final PackDiffCallback diffCallback = new PackDiffCallback(14);
    public final Function1 onItemClick;

    public AnimationPackAdapter2(Function1 onItemClick) {
        super(diffCallback);
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleViewHolder holder2 = (SimpleViewHolder) holder;
        // The item is read at bind time, so the same holder shows whatever pack sits at its new
        // position after recycling.
        Object object = getCurrentList().get(position);
        AnimationPack packItem = (AnimationPack) object;
        ItemBinding itemBinding = holder2.binding;
        ImageBinder.loadImage(itemBinding.image, packItem.getPreviewImageUrl());
        // The listener is replaced on every bind and captures packItem, so a recycled cell reports
        // the pack it shows now, not the one it showed before.
        itemBinding.root.setOnClickListener(v -> holder2.onItemClick.invoke(packItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinding itemBinding = ItemBinding.inflatePackItem(LayoutInflater.from(parent.getContext()), parent);
        return new SimpleViewHolder(itemBinding, onItemClick);
    }
}
