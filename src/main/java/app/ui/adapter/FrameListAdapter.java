/*
 * Lists animation frames together with an add-more cell. getItemViewType returns 1 for
 * ItemFrameAnimation entries and 0 for anything else. onCreateViewHolder turns 0 into an
 * AddMoreHolder over item_frame_add_more and any other type into a FrameAnimationHolder.
 * onBindViewHolder fills a frame card with its bitmap, number and selection state, or wires the
 * add-more cell to onAddClick. Frame taps go to onItemClick, and the shared background bitmap is
 * passed to every frame holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.g2_2;
import androidx.recyclerview.widget.q0_2;

import com.evnelia.drawing.animation.MainApplication;
import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.model.ItemFrame;
import com.evnelia.drawing.animation.model.ItemFrameAnimation;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.animation.drawing.CreateAnimationActions;
import app.animation.drawing.CreateAnimationCallbacks;
import app.cache.CacheStrategies;
import app.cache.CacheStrategy;
import app.callback.ItemClickCallback;
import app.databinding.CardItemBinding;
import app.databinding.CollectionItemBinding;
import app.request.ImageRequestOptions;
import app.di.ClickListenerTask;

public final class FrameListAdapter extends q0_2 {
    public static final PackDiffCallback diffCallback = new PackDiffCallback(5);
    public final Bitmap background;
    public final ItemClickCallback onItemClick;
    public final xk.a_2 onAddClick;

    public FrameListAdapter(Bitmap background, CreateAnimationCallbacks onItemClick, CreateAnimationActions onAddClick) {
        super(diffCallback);
        this.background = background;
        this.onItemClick = onItemClick;
        this.onAddClick = onAddClick;
    }

    @Override
    public int getItemViewType(int position) {
        // The type decides the holder: for a list of two frames followed by one other entry, the
        // types are 1, 1, 0. That last entry becomes the add-more cell in onCreateViewHolder.
        return a().get(position) instanceof ItemFrameAnimation ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(g2_2 holder, int position) {
        dd.g_2.o(holder, "holder");
        ItemFrame frameAnimation = (ItemFrame) a().get(position);
        // Both checks must hold before the frame branch runs. An AddMoreHolder gets the add-more
        // wiring, and any other mismatch between holder and entry is left unbound.
        if ((holder instanceof FrameAnimationHolder) && (frameAnimation instanceof ItemFrameAnimation)) {
            FrameAnimationHolder holder2 = (FrameAnimationHolder) holder;
            dd.g_2.o(frameAnimation, "frameAnimation");
            Bitmap bitmap = ((ItemFrameAnimation) frameAnimation).getBitmap();
            CardItemBinding binding = holder2.binding;
            // A frame without a bitmap shows the bg_white_square resource, decoded from the
            // application context on each bind. The else branch loads the real bitmap.
            if (bitmap == null) {
                Context context = MainApplication.appContext;
                dd.g_2.l(context);
                Bitmap drawing = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_white_square);

                ((ImageView) binding.image).setImageBitmap(drawing);
            } else {
                // The frame's bitmap goes into an image request built from the ImageView's
                // context. The request uses ImageRequestOptions with
                // CacheStrategies.defaultStrategy and targets binding.image.
                com.bumptech.glide.o_2 manager = com.bumptech.glide.b_2.e(((ImageView) binding.image).getContext());
                Bitmap image = ((ItemFrameAnimation) frameAnimation).getBitmap();
                com.bumptech.glide.m_2 builder = manager.a(Drawable.class).A(image);

                CacheStrategy strategy = CacheStrategies.defaultStrategy;
                builder.u((ImageRequestOptions) new ImageRequestOptions().cacheStrategy(strategy)).x((ImageView) binding.image);
            }

            ((MaterialTextView) binding.text).setText(String.valueOf(((ItemFrameAnimation) frameAnimation).getPosition()));
            ((MaterialCardView) binding.card).setActivated(((ItemFrameAnimation) frameAnimation).isSelected());
            ((MaterialTextView) binding.text).setActivated(((ItemFrameAnimation) frameAnimation).isSelected());
            // Every bind first sets the label from the frame's position number, so position 3
            // shows "3". It then sets the card's and text's activated state from isSelected, on
            // true and false alike, so a recycled card drops its old highlight. Finally it
            // replaces the listener with one bound to this holder and frame.
            binding.root.setOnClickListener(new ItemClickListener(5, holder2, frameAnimation));
        } else if (holder instanceof AddMoreHolder) {
            AddMoreHolder holder3 = (AddMoreHolder) holder;
            CollectionItemBinding binding = holder3.binding;
            // The add-more cell's listener is rebuilt from this holder, and the holder carries
            // onAddClick from onCreateViewHolder.
            binding.root.setOnClickListener(new ClickListenerTask(holder3, 1));
        }

    }

    @Override
    public g2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        dd.g_2.o(parent, "parent");
        g2_2 viewHolder;
        // Type 0 must match getItemViewType's non-animation case. A layout missing imageFrame
        // throws here, naming the resource.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame_add_more, parent, false);
            int id = R.id.imageFrame;
            ImageView imageFrame = (ImageView) k4.g_2.x(id, itemView);
            if (imageFrame == null) {
                throw new NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(id));
            }

            CollectionItemBinding addMoreBinding = new CollectionItemBinding((MaterialCardView) itemView, imageFrame, 1);
            viewHolder = new AddMoreHolder(addMoreBinding, onAddClick);
        } else {
            CardItemBinding cardBinding = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            // Any type other than 0 gets a frame card inflated from CardItemBinding, which shares
            // this adapter's background bitmap and onItemClick.
            viewHolder = new FrameAnimationHolder(cardBinding, background, onItemClick);
        }

        return viewHolder;
    }
}
