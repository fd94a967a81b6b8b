/*
 * Keeps a view selected for the length of an animation: selected on start, cleared on end. Both
 * kinds do the same thing.
 */
package app.onboarding.ui;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionAnimationListener extends BaseAnimationListener {
    public final int kind;
    public final View view;

    public SelectionAnimationListener(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // At the end the view is left unselected, unless something sets it again
                // afterwards.
                this.view.setSelected(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.view.setSelected(false);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // Selecting the view on start lets a selector drawable show its selected state
                // while the view scales.
                this.view.setSelected(true);
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.view.setSelected(true);
                return;
        }
    }
}
