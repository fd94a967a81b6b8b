/*
 * Feeds a ViewPager2 hosted by a StickerBottomSheet with one StickerChildFragment per
 * StickerCategory entry. For each page, createFragment takes the category at that position, finds
 * the first sticker pack whose title equals the category's info title, and turns that pack's URLs
 * into StickerItems built with false. It hands those items and the drawing mode to the new
 * fragment.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;

import app.animation.screens.StickerChildFragment;
import app.drawing.sheets.StickerBottomSheet;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.evnelia.drawing.animation.model.StickerPack;
import model.AnimationMode;
import model.StickerCategory;
import app.model.StickerItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StickerPagerAdapter extends FragmentStateAdapter {

    public final List listStickerPack;

    public final AnimationMode drawType;

    public StickerPagerAdapter(StickerBottomSheet stickerBottomSheet, List listStickerPack, AnimationMode drawType) {
        super(stickerBottomSheet);
        Intrinsics.checkNotNullParameter(listStickerPack, "listStickerPack");
        Intrinsics.checkNotNullParameter(drawType, "drawType");
        this.listStickerPack = listStickerPack;
        this.drawType = drawType;
    }

    @Override
    public int getItemCount() {
        // The page count follows the category entries, not the size of listStickerPack, so a
        // category with no matching pack still gets a page.
        return StickerCategory.getEntries().size();
    }

    @Override
    public Fragment createFragment(int position) {
        StickerCategory adapterItem = (StickerCategory) StickerCategory.getEntries().get(position);

        List list = listStickerPack;
        AnimationMode drawType = this.drawType;

        Intrinsics.checkNotNullParameter(adapterItem, "stickerCategoryType");
        Intrinsics.checkNotNullParameter(list, "listSticker");
        Intrinsics.checkNotNullParameter(drawType, "drawType");
        StickerChildFragment stickerChildFragment = new StickerChildFragment();

        // Find the sticker pack whose title belongs to this category
        Iterator iterator = ((Iterable) list).iterator();
        Object sticker;
        // This is a linear search that stops at the first title match; if nothing matches, sticker
        // ends as null. Objects.equals makes a null title match a null category title.
        do {
            if (!iterator.hasNext()) {
                sticker = null;
                break;
            }
            sticker = iterator.next();
        } while (!java.util.Objects.equals(((StickerPack) sticker).getTitle(), adapterItem.info.title));
        StickerPack stickerPack = (StickerPack) sticker;
        List<String> listStickerUrls;
        List sticker2;
        // A missing pack, or a pack whose URL list is null, gives the page an empty list.
        if (stickerPack != null && (listStickerUrls = stickerPack.getListStickerUrls()) != null) {
            Iterable<String> iterable = listStickerUrls;
            // The list is sized to the URL count. For example, three URLs give three StickerItems
            // in the same order.
            ArrayList destination = new ArrayList(listStickerUrls.size());
            sticker2 = destination;
            for (String it : iterable) {
                destination.add(new StickerItem(it, false));
            }
        }
        else {
            sticker2 = java.util.Collections.emptyList();
        }
        // The fragment's fields are assigned directly once it has been constructed.
        stickerChildFragment.stickers = sticker2;
        stickerChildFragment.animationMode = drawType;

        return stickerChildFragment;
    }
}
