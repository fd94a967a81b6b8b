/*
 * Decides for ListAdapter diffing whether two entries are the same item and whether their shown
 * contents match, for frames, animation packs, backgrounds and both category classes. Each public
 * callback tests both objects with instanceof in a fixed order and hands them to a typed helper.
 * Pairs of different or unlisted classes fall back to equals. Adapters build their own instance
 * with a numeric type, 9 for packs and 10 for categories, but every helper's case and default
 * return the same expression, so results never depend on type.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.evnelia.drawing.animation.adapter.FrameSelector;
import com.evnelia.drawing.animation.model.AnimationPack;
import com.evnelia.drawing.animation.model.BackgroundModel;
import com.evnelia.drawing.animation.model.CategoryAnimationPack;
import com.evnelia.drawing.animation.model.CategoryAnimationPackV12;

public final class PackDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Contents match only when the selection state and the frame URL are both equal.
     */
    public final boolean areFrameContentsSame(FrameSelector oldItem, FrameSelector newItem) {
        switch (type) {
            case 4:
                return oldItem.isSelected() == newItem.isSelected()
                        && Intrinsics.areEqual(oldItem.getFrameUrl(), newItem.getFrameUrl());
            default:
                return oldItem.isSelected() == newItem.isSelected()
                        && Intrinsics.areEqual(oldItem.getFrameUrl(), newItem.getFrameUrl());
        }
    }

    /**
     * Contents compare the same two fields that identify a pack, so identical packs always have
     * identical contents.
     */
    public final boolean arePackContentsSame(AnimationPack oldItem, AnimationPack newItem) {
        switch (type) {
            case 9:
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle())
                        && Intrinsics.areEqual(oldItem.getPreviewImageUrl(), newItem.getPreviewImageUrl());
            default:
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle())
                        && Intrinsics.areEqual(oldItem.getPreviewImageUrl(), newItem.getPreviewImageUrl());
        }
    }

    /**
     * Only selection is compared, since title and link already identify the background.
     */
    public final boolean areBackgroundContentsSame(BackgroundModel oldBackground, BackgroundModel newBackground) {
        switch (type) {
            case 0:
                return oldBackground.isSelected() == newBackground.isSelected();
            default:
                return oldBackground.isSelected() == newBackground.isSelected();
        }
    }

    /**
     * Compares the title alone, so a change in the category's pack list by itself does not count
     * as a content change.
     */
    public final boolean areCategoryContentsSame(CategoryAnimationPackV12 oldItem, CategoryAnimationPackV12 newItem) {
        switch (type) {
            case 10:
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
            default:
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }
    }

    /**
     * Identity uses the frame URL alone; when only selection flips, the row counts as changed, not
     * as removed and added.
     */
    public final boolean areFrameItemsSame(FrameSelector oldItem, FrameSelector newItem) {
        switch (type) {
            case 4:
                return Intrinsics.areEqual(oldItem.getFrameUrl(), newItem.getFrameUrl());
            default:
                return Intrinsics.areEqual(oldItem.getFrameUrl(), newItem.getFrameUrl());
        }
    }

    /**
     * A changed title or preview URL makes DiffUtil treat the pack as removed and a new one
     * inserted.
     */
    public final boolean arePackItemsSame(AnimationPack oldItem, AnimationPack newItem) {
        switch (type) {
            case 9:
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle())
                        && Intrinsics.areEqual(oldItem.getPreviewImageUrl(), newItem.getPreviewImageUrl());
            default:
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle())
                        && Intrinsics.areEqual(oldItem.getPreviewImageUrl(), newItem.getPreviewImageUrl());
        }
    }

    /**
     * Title and link together identify a background; two entries that differ only in link are
     * distinct items.
     */
    public final boolean areBackgroundItemsSame(BackgroundModel oldBackground, BackgroundModel newBackground) {
        switch (type) {
            case 0:
                return Intrinsics.areEqual(oldBackground.getTitle(), newBackground.getTitle())
                        && Intrinsics.areEqual(oldBackground.getLink(), newBackground.getLink());
            default:
                return Intrinsics.areEqual(oldBackground.getTitle(), newBackground.getTitle())
                        && Intrinsics.areEqual(oldBackground.getLink(), newBackground.getLink());
        }
    }

    /**
     * Categories are identified by title, so two categories with equal titles are taken as one
     * item.
     */
    public final boolean areCategoryItemsSame(CategoryAnimationPackV12 oldItem, CategoryAnimationPackV12 newItem) {
        switch (type) {
            case 10:
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
            default:
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }
    }

    // Tells apart the lists that share this callback class.
    public final int type;

    public PackDiffCallback(int type){
        super();
        this.type=type;
    }

    /**
     * Picks the typed rule by the item's class; a category of the vertical list is keyed by its
     * title, and any other item by equality.
     */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both objects must be of the same listed class; for mixed pairs every branch is skipped
        // and equals decides.
        if (oldItem instanceof FrameSelector && newItem instanceof FrameSelector) {
            return areFrameItemsSame((FrameSelector) oldItem, (FrameSelector) newItem);
        } else if (oldItem instanceof AnimationPack && newItem instanceof AnimationPack) {
            return arePackItemsSame((AnimationPack) oldItem, (AnimationPack) newItem);
        } else if (oldItem instanceof BackgroundModel && newItem instanceof BackgroundModel) {
            return areBackgroundItemsSame((BackgroundModel) oldItem, (BackgroundModel) newItem);
        } else if (oldItem instanceof CategoryAnimationPackV12 && newItem instanceof CategoryAnimationPackV12) {
            return areCategoryItemsSame((CategoryAnimationPackV12) oldItem, (CategoryAnimationPackV12) newItem);
        } else if (oldItem instanceof CategoryAnimationPack && newItem instanceof CategoryAnimationPack) {
            // The older category class has no typed helper and is keyed by title directly.
            return Intrinsics.areEqual(((CategoryAnimationPack) oldItem).getTitle(), ((CategoryAnimationPack) newItem).getTitle());
        }
        // With no listed class, equals decides, so unlisted classes need a meaningful equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // DiffUtil only asks this for pairs areItemsTheSame accepted. The older category class has
        // no branch here, so its contents fall back to equals.
        if (oldItem instanceof FrameSelector && newItem instanceof FrameSelector) {
            return areFrameContentsSame((FrameSelector) oldItem, (FrameSelector) newItem);
        } else if (oldItem instanceof AnimationPack && newItem instanceof AnimationPack) {
            return arePackContentsSame((AnimationPack) oldItem, (AnimationPack) newItem);
        } else if (oldItem instanceof BackgroundModel && newItem instanceof BackgroundModel) {
            return areBackgroundContentsSame((BackgroundModel) oldItem, (BackgroundModel) newItem);
        } else if (oldItem instanceof CategoryAnimationPackV12 && newItem instanceof CategoryAnimationPackV12) {
            return areCategoryContentsSame((CategoryAnimationPackV12) oldItem, (CategoryAnimationPackV12) newItem);
        }
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
