/*
 * Turns each child of a container tagged "rate" into a clickable rating item whose view id is its
 * position in the list. Each item starts a scale animation, staggered 100 ms apart. A click
 * updates the selected states, either the clicked item alone or everything up to it depending on
 * kind. The one-based rating goes to the attached rating bar and its onRateListener.
 */
package app.onboarding.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bg.common.rate.ApplicationRatingBar;
import com.bg.common.rate.EmojiRatingBar;
import com.evnelia.drawing.animation.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RatingClickListener implements View.OnClickListener {
    /**
     * Must be an EmojiRatingBar when kind is 0 and an ApplicationRatingBar for any other kind, or
     * the cast in onClick fails. While it is null, clicks only change the selected states.
     */
    public Object listener;
    /** 1 for the star rating bar, anything else for the emoji rating bar. */
    public final int kind;
    /**
     * The tagged child views in layout order; an item's position here equals its view id.
     */
    public final ArrayList items;

    /**
     * Collects the tagged children at construction, so children added to the container later are
     * not rating items.
     */
    public RatingClickListener(ViewGroup viewGroup, int i) {
        this.kind = i;
        switch (i) {
            // Kind 1 gives each item the star selector image; every other kind gives it the emoji
            // item background.
            case 1:
                this.items = new ArrayList();
                int childCount = viewGroup.getChildCount();
                int i2 = 0;
                for (int i3 = 0; i3 < childCount; i3++) {
                    View childAt = viewGroup.getChildAt(i3);
                    // Tags are compared with areEqual, so children with a null or different tag
                    // are skipped and left untouched.
                    if (Intrinsics.areEqual("rate", childAt.getTag())) {
                        if (childAt instanceof ImageView) {
                            ((ImageView) childAt).setImageResource(R.drawable.bg_start_selector);
                        }
                        // Replaces any layout id with the list position, so the third tagged child
                        // gets id 2. onClick relies on this.
                        childAt.setId(this.items.size());
                        // Layer type 1 is View.LAYER_TYPE_SOFTWARE.
                        childAt.setLayerType(1, null);
                        childAt.setSelected(false);
                        childAt.setOnClickListener(this);
                        this.items.add(childAt);
                        // Delays run 0, 100, 200 ms and so on, so items animate one after another.
                        scheduleAnimation(childAt, i2);
                        i2 += 100;
                    }
                }
                return;
            default:
                this.items = new ArrayList();
                int childCount2 = viewGroup.getChildCount();
                int i4 = 0;
                for (int i5 = 0; i5 < childCount2; i5++) {
                    View childAt2 = viewGroup.getChildAt(i5);
                    if (Intrinsics.areEqual("rate", childAt2.getTag())) {
                        if (childAt2 instanceof ImageView) {
                            ((ImageView) childAt2).setBackgroundResource(R.drawable.bg_emoji_item);
                        }
                        childAt2.setId(this.items.size());
                        childAt2.setLayerType(1, null);
                        childAt2.setSelected(false);
                        childAt2.setOnClickListener(this);
                        this.items.add(childAt2);
                        scheduleAnimation(childAt2, i4);
                        i4 += 100;
                    }
                }
                return;
        }
    }

    /**
     * Kind 0 builds variant 0 of the scale runnable; any other kind builds variant 1. The delay is
     * in milliseconds.
     */
    public final void scheduleAnimation(View view, int i) {
        switch (this.kind) {
            case 0:
                view.postDelayed(new ScaleAnimationRunnable(view, 0), i);
                return;
            default:
                view.postDelayed(new ScaleAnimationRunnable(view, 1), i);
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList arrayList = this.items;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // Because ids equal list positions, only the clicked item ends up selected.
                int id = view.getId();
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((View) arrayList.get(i)).clearAnimation();
                    ((View) arrayList.get(i)).setSelected(i == id);
                }
                Object obj = this.listener;
                if (obj != null) {
                    // The rating is one-based: clicking id 2 reports 3.
                    int i2 = id + 1;
                    EmojiRatingBar emojiRatingBar = (EmojiRatingBar) ((EmojiRatingListener) obj);
                    emojiRatingBar.rating = i2;
                    Function1 itemClickCallback = emojiRatingBar.onRateListener;
                    if (itemClickCallback != null) {
                        itemClickCallback.invoke(Integer.valueOf(i2));
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                int id2 = view.getId();
                int size2 = arrayList.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    ((View) arrayList.get(i3)).clearAnimation();
                    ((View) arrayList.get(i3)).setSelected(i3 <= id2);
                }
                Object obj2 = this.listener;
                if (obj2 != null) {
                    ApplicationRatingBar applicationRatingBar = (ApplicationRatingBar) ((ApplicationRatingListener) obj2);
                    int i4 = id2 + 1;
                    applicationRatingBar.rating = i4;
                    Function1 itemClickCallback2 = applicationRatingBar.onRateListener;
                    if (itemClickCallback2 != null) {
                        itemClickCallback2.invoke(Integer.valueOf(i4));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
