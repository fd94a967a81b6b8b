/*
 * Implements a single View.OnClickListener that dispatches on an integer. Most branches cast scope
 * to one particular view holder and item to its bound data, then call that holder's callback. A
 * few branches pass a derived value instead. The last branches run a runnable, ignore the click,
 * or close a dialog. The casts throw ClassCastException when scope and item do not match the type,
 * so callers must keep all three constructor arguments consistent.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evnelia.drawing.animation.adapter.FrameSelector;
import com.evnelia.drawing.animation.model.AnimationPack;
import com.evnelia.drawing.animation.model.BackgroundModel;
import com.evnelia.drawing.animation.model.CategoryAnimationPackV12;
import com.evnelia.drawing.animation.model.ItemFrameAnimation;

import items.BrushConfig;
import items.ColorItem;
import items.FontItem;
import model.FrameItem;
import items.LocalImageItem;
import items.NameItem;
import app.model.StickerItem;

import java.io.File;

/**
 * Click listener shared by several holders; {@code type} selects how {@code scope}
 * and {@code item} are read and which callback receives the click.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value outside 0 to 17 falls through to the default branch.
     */
    public final int type;
    public final Object item;
    public final Object scope;

    public ItemClickListener(int type, Object scope, Object item) {
        // Depending on type, scope is a view holder, a Runnable or a Dialog, and item is bound
        // data, a Fragment or a Runnable.
        this.type = type;
        this.scope = scope;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object item = this.item;
        Object scope = this.scope;
        switch (type) {
            // Types 0, 1, 3 and 7 to 15 hand the item unchanged to the holder's callback; types 2,
            // 5 and 6 pass a value derived from it.
            case 0: {
                ChooseBackgroundViewHolder holder = (ChooseBackgroundViewHolder) scope;
                BackgroundModel backgroundModel = (BackgroundModel) item;
                holder.onItemClick.invoke(backgroundModel);
                return;
            }
            case 1: {
                BrushTypeViewHolder holder = (BrushTypeViewHolder) scope;
                BrushConfig brushType = (BrushConfig) item;
                holder.onClickBrushType.invoke(brushType);
                return;
            }
            // Passes the file's path string rather than the File, which matches what
            // CollectionAdapter's own listener sends.
            case 2: {
                CollectionViewHolder holder = (CollectionViewHolder) scope;
                File file = (File) item;
                String path = file.getPath();
                holder.onItemClick.invoke(path);
                return;
            }
            case 3: {
                ColorViewHolder holder = (ColorViewHolder) scope;
                ColorItem colorSelector = (ColorItem) item;
                holder.onClickColor.invoke(colorSelector);
                return;
            }
            case 4: {
                FrameHolder holder = (FrameHolder) scope;
                FrameSelector frameSelector = (FrameSelector) item;
                kotlin.jvm.functions.Function1 callback = holder.onItemClick;
                // This holder's callback may be null; in that case the click is ignored.
                if (callback != null) {
                    callback.invoke(frameSelector);
                }
                return;
            }
            case 5: {
                FrameAnimationHolder holder = (FrameAnimationHolder) scope;
                ItemFrameAnimation frameAnimation = (ItemFrameAnimation) item;
                // As in type 6, the callback gets a position, here the frame animation's
                // getPosition value.
                Integer position = frameAnimation.getPosition();
                holder.onItemClick.invoke(position);
                return;
            }
            case 6: {
                ThumbnailViewHolder holder = (ThumbnailViewHolder) scope;
                FrameItem itemFrameProject = (FrameItem) item;
                // The callback receives the item's position, not the item.
                Integer id = itemFrameProject.index;
                holder.onItemClick.invoke(id);
                return;
            }
            case 7: {
                CategoryViewHolder3 holder = (CategoryViewHolder3) scope;
                AnimationPack animationPack = (AnimationPack) item;
                holder.onItemClick.invoke(animationPack);
                return;
            }
            case 8: {
                CategoryViewHolder holder = (CategoryViewHolder) scope;
                CategoryAnimationPackV12 category = (CategoryAnimationPackV12) item;
                holder.onItemClick.invoke(category);
                return;
            }
            case 9: {
                CategoryPackViewHolder holder = (CategoryPackViewHolder) scope;
                CategoryAnimationPackV12 category = (CategoryAnimationPackV12) item;
                holder.onItemClick.invoke(category);
                return;
            }
            case 10: {
                BackgroundViewHolder holder = (BackgroundViewHolder) scope;
                BackgroundModel backgroundModel = (BackgroundModel) item;
                holder.onItemClick.invoke(backgroundModel);
                return;
            }
            case 11: {
                SimpleViewHolder holder = (SimpleViewHolder) scope;
                AnimationPack animationPack = (AnimationPack) item;
                holder.onItemClick.invoke(animationPack);
                return;
            }
            case 12: {
                StickerHolder holder = (StickerHolder) scope;
                StickerItem sticker = (StickerItem) item;
                holder.onItemClick.invoke(sticker);
                return;
            }
            case 13: {
                LocalImageHolder holder = (LocalImageHolder) scope;
                LocalImageItem localImage = (LocalImageItem) item;
                holder.onItemClick.invoke(localImage);
                return;
            }
            case 14: {
                StickerViewHolder holder = (StickerViewHolder) scope;
                NameItem shape = (NameItem) item;
                holder.onItemClick.invoke(shape);
                return;
            }
            case 15: {
                FontViewHolder holder = (FontViewHolder) scope;
                FontItem font = (FontItem) item;
                holder.onItemClick.invoke(font);
                return;
            }
            case 16: {
                // A non-null runnable is run. Otherwise the fragment's activity is fetched, which
                // throws IllegalStateException if the fragment is not attached.
                Runnable runnable = (Runnable) scope;
                Fragment fragment = (Fragment) item;
                if (runnable != null) {
                    runnable.run();
                } else {
                    FragmentActivity activity = fragment.requireActivity();
                }
                return;
            }
            // Type 17 ignores the click.
            case 17: {
                return;
            }
            default: {
                // The dialog is dismissed before the chained task runs. Negative types and every
                // value above 17 land here.
                Dialog dialog = (Dialog) scope;
                Runnable chainTask = (Runnable) item;
                dialog.dismiss();
                chainTask.run();
                return;
            }
        }
    }
}
