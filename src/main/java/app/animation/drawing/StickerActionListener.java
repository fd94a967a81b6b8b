/*
 * Reacts to a sticker change in one of two ways, chosen by an action code. Code 0 removes the
 * trash view of a CreateAnimationFragment. Any other code logs an analytics event named after the
 * sticker's type for a DrawFragment. The stored fragment is cast to the type its code needs, so
 * each code must be paired with a matching fragment.
 */
package app.animation.drawing;

import android.view.View;

import app.ads.util.AppUtils;

import base.BaseBindingFragment;

import com.evnelia.drawing.animation.ui.createanimation.CreateAnimationFragment;
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment;

import sticker.ShapeType;
import sticker.Sticker;
import sticker.StickerListener;

public final class StickerActionListener implements StickerListener {
    /**
     * Any value other than 0 takes the DrawFragment branch.
     */
    public final int action;
    public final BaseBindingFragment fragment;

    public StickerActionListener(BaseBindingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onStickerChanged(Sticker sticker) {
        int action = this.action;
        BaseBindingFragment baseBindingFragment = this.fragment;
        switch (action) {
            case 0: {
                dd.g_2.o(sticker, "sticker");
                // Visibility 8 is GONE, so the trash view leaves the layout once the sticker has
                // changed.
                View view = CreateAnimationFragment.access$getBinding((CreateAnimationFragment) baseBindingFragment).trash;
                dd.g_2.n(view, "trash");
                view.setVisibility(8);
                return;
            }
            default: {
                dd.g_2.o(sticker, "sticker");
                // Throws ClassCastException if a non-zero code was paired with a fragment that is
                // not a DrawFragment; in the same way, code 0 needs a CreateAnimationFragment.
                DrawFragment drawFragment = (DrawFragment) baseBindingFragment;
                ShapeType stickerType = sticker.stickerType;
                dd.g_2.n(stickerType, "getStickerType(...)");
                // The event name is built from a new StringBuilder, the type's value and the
                // suffix _scale_item.
                AppUtils.logEventWithDefaults$default(drawFragment,
                        com.mbridge.msdk.playercommon.a_2.p(new StringBuilder(), stickerType.value, "_scale_item"), null, 6);
                return;
            }
        }
    }
}
