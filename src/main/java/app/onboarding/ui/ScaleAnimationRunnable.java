/*
 * When run, starts a 500 ms scale animation that grows its view from normal size to 1.5 times
 * about its center. A SelectionAnimationListener keeps the view selected while the animation
 * plays.
 */
package app.onboarding.ui;

import android.view.View;
import android.view.animation.ScaleAnimation;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleAnimationRunnable implements Runnable {
    /** Selects which listener variant is attached to the animation. */
    public final int kind;
    public final int durationMs;
    public final View view;

    public ScaleAnimationRunnable(View view, int i) {
        this.kind = i;
        // The duration is fixed at 500 ms for every instance, whatever the kind.
        this.durationMs = 500;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.durationMs;
        View view = this.view;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "$view");
                // Pivot type 1 is Animation.RELATIVE_TO_SELF at 0.5 on both axes, so the view
                // grows from its center. Fill-after is not set, so the scale is not kept after the
                // end.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setInterpolator(new AnimationInterpolator());
                scaleAnimation.setDuration(i);
                // kind is passed straight to the listener variant.
                scaleAnimation.setAnimationListener(new SelectionAnimationListener(view, 0));
                view.startAnimation(scaleAnimation);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "$view");
                ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, 1, 0.5f, 1, 0.5f);
                scaleAnimation2.setInterpolator(new AnimationInterpolator());
                scaleAnimation2.setDuration(i);
                scaleAnimation2.setAnimationListener(new SelectionAnimationListener(view, 1));
                view.startAnimation(scaleAnimation2);
                return;
        }
    }
}
