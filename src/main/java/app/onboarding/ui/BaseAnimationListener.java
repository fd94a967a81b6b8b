/*
 * Base animation listener whose repeat callback only null-checks its argument, so subclasses need
 * only handle start and end.
 */
package app.onboarding.ui;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAnimationListener implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
