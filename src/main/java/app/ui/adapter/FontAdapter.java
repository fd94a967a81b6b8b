/*
 * Shows a selectable list of fonts, with each row drawing a sample in that font's own typeface.
 * onCreateViewHolder inflates the row layout, wraps the root and its text view in a
 * ColorItemBinding, and gives both, along with the shared onFontClick callback, to a
 * FontViewHolder. onBindViewHolder reads the FontItem at the position from the current list, marks
 * the row activated when the item is selected, loads its typeface and sends row taps back through
 * the holder's callback. All instances share the static diffCallback for list diffing.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.evnelia.drawing.animation.R;
import items.FontItem;
import app.animation.drawing.TypefaceLoader;
import app.binding.ColorItemBinding;
import views.ViewFinder;

public final class FontAdapter extends ListAdapter {

    public static final PackDiffCallback diffCallback = new PackDiffCallback(19);

    public final Function1 onFontClick;

    public FontAdapter(Function1 onFontClick) {
        super(diffCallback);
        this.onFontClick = onFontClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        // The text view is required: if the inflated layout lacks it, creation fails at once with
        // an exception that names the missing id, rather than failing later during binding.
        TextView textFont = (TextView) ViewFinder.findChildViewById(R.id.textViewFont, view);
        if (textFont == null) {
            String resourceName = view.getResources().getResourceName(R.id.textViewFont);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ColorItemBinding colorItemBinding = new ColorItemBinding(2, textFont, (ConstraintLayout) view);
        return new FontViewHolder(colorItemBinding, this.onFontClick);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontHolder = (FontViewHolder) holder;
        Intrinsics.checkNotNullParameter(fontHolder, "holder");
        Object obj = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        FontItem fontItem = (FontItem) obj;

        ColorItemBinding binding = fontHolder.binding;
        // The activated state is written on every bind, so a recycled row never keeps the previous
        // item's selection highlight.
        binding.getRoot().setActivated(fontItem.selected);
        Context context = fontHolder.itemView.getContext();
        // The typeface is looked up by font name on every bind, using the holder's context.
        Typeface typeFace = TypefaceLoader.load(fontItem.fontName, context);
        TextView textFont = (TextView) binding.textFont;
        textFont.setTypeface(typeFace);
        // The lambda captures this bind's FontItem, so a recycled holder reports the item it
        // currently shows; each rebind replaces the earlier listener.
        binding.getRoot().setOnClickListener(v -> fontHolder.onItemClick.invoke(fontItem));
    }
}
