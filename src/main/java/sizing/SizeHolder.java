/*
 * Lets an animation set a view's width or height by property name. Each setter reads the current
 * layout params, changes one dimension and sets them back, which requests a new layout.
 */
package sizing;

import android.view.View;
import android.view.ViewGroup;

import animation.BaseAnimation;

/** The "width" and "height" properties an ObjectAnimator sets on a view's layout size. */
public final class SizeHolder {
    public final BaseAnimation animation;
    public final View view;
    public final int kind;

    public SizeHolder(BaseAnimation animation, View view, int kind) {
        this.animation = animation;
        this.view = view;
        this.kind = kind;
    }

    public void setWidth(int width) {
        // The view must already have layout params, usually from being added to a parent;
        // otherwise this value is null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
