/*
 * Receives a loaded image and routes it by kind. Kinds 0 and 1 hand a Drawable or a Bitmap to the
 * stored xk.b_2 target. Kind 2 adds the Drawable as a sticker to the drawing view of a
 * CreateAnimationFragment. The kind must match the type held in target, because each path casts
 * target to that type.
 */
package app.slide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.animation.drawing.StickerActionListener;

import app.databinding.CreateAnimationBinding;

import com.evnelia.drawing.animation.ui.createanimation.CreateAnimationFragment;
import com.xiaopo.flying.sticker.DrawableSticker;

import m8.c_2;

public final class DrawableLoadCallback extends c_2 {
    public final Object target;
    // 0: drawable callback, 1: bitmap callback, 2: create-animation fragment
    public final int kind;

    /**
     * Meant for kinds 0 and 1, where target is an xk.b_2.
     */
    public DrawableLoadCallback(int kind, xk.b_2 target) {
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.kind = kind;
        this.target = target;
    }

    public final void handleDrawable(Drawable drawable) {
        switch (kind) {
            case 0:
                ((xk.b_2) target).invoke(drawable);
                break;
            // Treats target as the fragment, so this branch is valid only for an instance built
            // with the fragment constructor.
            default: {
                CreateAnimationFragment fragment = (CreateAnimationFragment) target;
                CreateAnimationBinding fragmentBinding = CreateAnimationFragment.getBinding(fragment);
                fragmentBinding.drawingView.addSticker(new DrawableSticker(drawable));
                // The action listener is replaced after every added sticker.
                fragmentBinding.drawingView.actionListener = new StickerActionListener(fragment, 0);
                break;
            }
        }
    }

    @Override
    public final void d(Drawable drawable) {

    }

    @Override
    public final void j(Object resource, n8.e_2 transition) {
        // Kind 1 expects a Bitmap resource; every other kind expects a Drawable.
        switch (kind) {
            case 0:
                handleDrawable((Drawable) resource);
                break;
            case 1: {
                Bitmap bitmap = (Bitmap) resource;
                ((xk.b_2) target).invoke(bitmap);
                break;
            }
            default:
                handleDrawable((Drawable) resource);
                break;
        }
    }

    public DrawableLoadCallback(CreateAnimationFragment fragment) {
        super(400, 400);
        this.kind = 2;
        this.target = fragment;
    }
}
