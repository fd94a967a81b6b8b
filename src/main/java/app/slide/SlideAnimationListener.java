/*
 * Ties a view's visibility to a slide animation. A SHOW slide makes the view visible when the
 * animation starts. A HIDE slide makes it invisible when the animation ends, and then the optional
 * onEnd action runs.
 */
package app.slide;

import android.view.View;
import android.view.animation.Animation;

import com.evnelia.drawing.animation.model.SlideType;

public final class SlideAnimationListener implements Animation.AnimationListener {
    public final View view;

    public final Runnable onEnd;

    public final SlideType type;

    public SlideAnimationListener(
            SlideType type,
            View view,
            Runnable onEnd
    ) {
        this.type = type;
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (type == SlideType.SHOW) view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the view's layout space after the hide.
        if (type == SlideType.HIDE) view.setVisibility(View.INVISIBLE);
        if (onEnd == null) return;
        Runnable runnable = this.onEnd;
        runnable.run();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
