/*
 * Shows project frames as numbered thumbnails. onCreateViewHolder inflates a CardItemBinding into
 * a ThumbnailViewHolder that carries the onItemClick callback. onBindViewHolder takes the
 * FrameItem at the position and shows its bitmap through Glide or, when it has none, a decoded
 * white-square drawable. It then labels the frame with its index plus one (index 0 shows "1"),
 * mirrors the selected flag on the card and the label, and attaches an ItemClickListener built
 * with the holder and the frame.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.createproject.actions.CreateProjectCallback;
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment;
import binding.CardItemBinding;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evnelia.drawing.animation.MainApplication;
import com.evnelia.drawing.animation.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import model.FrameItem;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import androidx.recyclerview.widget.DiffUtil;

public final class ThumbnailAdapter extends ListAdapter<FrameItem, RecyclerView.ViewHolder> {

    public static final LoadCallback diffCallback = new LoadCallback(7);

    public final Function1 onItemClick;

    public ThumbnailAdapter(CreateProjectCallback onItemClick) {
        // The cast lets the LoadCallback serve as the DiffUtil.ItemCallback that ListAdapter's
        // constructor takes.
        super((DiffUtil.ItemCallback) diffCallback);
        this.onItemClick = onItemClick;
    }

    /** The editor's frame list: a tap selects the frame (CreateProjectCallback kind 1). */
    public ThumbnailAdapter(CreateProjectFragment fragment) {
        // The fragment is wrapped in a CreateProjectCallback, which then becomes the stored click
        // callback.
        this(new CreateProjectCallback(fragment, 1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CardItemBinding cardItemBinding = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ThumbnailViewHolder(cardItemBinding, this.onItemClick);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder builds every holder this adapter
        // receives.
        ThumbnailViewHolder thumbnailHolder = (ThumbnailViewHolder) holder;
        Intrinsics.checkNotNullParameter(thumbnailHolder, "holder");
        Object obj = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        FrameItem frame = (FrameItem) obj;

        CardItemBinding binding = thumbnailHolder.binding;

        // Whether frame.bitmap is null decides which of the two display paths runs.
        Bitmap bitmap = frame.bitmap;
        if (bitmap == null) {
            // No frame bitmap yet: show a blank white square instead
            Context createDrawContext = MainApplication.appContext;
            // MainApplication.appContext must already be set before a frame without a bitmap is
            // bound; otherwise checkNotNull throws here.
            Intrinsics.checkNotNull(createDrawContext);
            Resources resources = createDrawContext.getResources();
            int i = R.drawable.bg_white_square;
            // The resource is decoded on every such bind and set directly on the image view,
            // without going through Glide.
            bitmap = BitmapFactory.decodeResource(resources, i);
            ImageView imageView = (ImageView) binding.image;
            imageView.setImageBitmap(bitmap);
        }
        else {
            ImageView imageView2 = (ImageView) binding.image;
            // Frames that have a bitmap are loaded through Glide, using options from
            // DiskCacheStrategy.NONE.
            RequestBuilder request = Glide.with(imageView2.getContext()).as(Drawable.class).load(bitmap);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
            // With DiskCacheStrategy.NONE, Glide writes nothing to its disk cache for this
            // request. into() ties the load to this image view, so a later request on the same
            // view takes its place.
            request.apply(options).into(imageView2);
        }
        ((MaterialTextView) binding.text).setText(String.valueOf(frame.index + 1));

        ((MaterialCardView) binding.check).setActivated(frame.selected);

        ((MaterialTextView) binding.text).setActivated(frame.selected);

        ((ConstraintLayout) binding.root).setOnClickListener(new ItemClickListener(6, thumbnailHolder, frame));
    }
}
