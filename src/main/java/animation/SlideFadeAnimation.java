/*
 * Builds two animators that reveal a view together: alpha goes from 0 to 1 while a SizeHolder
 * grows the width or height from 0 back to the layout size. Both run for params.duration seconds
 * with the base class's timing applied, and the fade also gets an end listener given the original
 * height.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;

import animconfig.AnimationParams;

import java.util.ArrayList;

import sizing.SizeHolder;

public final class SlideFadeAnimation extends BaseAnimation {
    public SizeHolder sizeHolder;
    public float originalHeight;
    public float originalWidth;

    public SlideFadeAnimation(View view, AnimationParams params) {
        super(view, params);
    }

    @Override
    public final ArrayList createAnimators() {
        // image children of a dynamic widget animate the widget itself
        if ((this.view instanceof ImageView) && (this.view.getParent() instanceof DynamicBaseWidget)) {
            // The field itself is replaced, so the base class also works on the parent widget from
            // here on.
            this.view = (View) this.view.getParent();
        }
        this.view.setAlpha(0f);
        // Duration is seconds times 1000 cut to int; example: 0.25 s gives 250 ms.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this.view, "alpha", 0f, 1f)
                .setDuration((int) (this.params.duration * 1000.0));
        this.sizeHolder = new SizeHolder(this, this.view, 2);
        // Read straight from LayoutParams, so MATCH_PARENT or WRAP_CONTENT appear as negative
        // sizes, and a view without LayoutParams throws NullPointerException.
        int height = this.view.getLayoutParams().height;
        this.originalHeight = height;
        this.originalWidth = this.view.getLayoutParams().width;
        String attr;
        int targetSize;
        // Only "left" and "right" animate the width; any other direction, including null, animates
        // the height.
        if ("left".equals(this.params.direction) || "right".equals(this.params.direction)) {
            attr = "width";
            targetSize = (int) this.originalWidth;
        } else {
            attr = "height";
            targetSize = height;
        }
        ObjectAnimator slideOut = ObjectAnimator.ofInt(this.sizeHolder, attr, 0, targetSize)
                .setDuration((int) (this.params.duration * 1000.0));
        ArrayList animators = new ArrayList();
        applyTiming(fadeIn);
        animators.add(fadeIn);
        applyTiming(slideOut);
        animators.add(slideOut);
        ((ObjectAnimator) animators.get(0))
                .addListener(new AnimationEndListener(this, height));
        return animators;
    }
}
