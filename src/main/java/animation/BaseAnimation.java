package animation;

import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;

import animconfig.AnimationParams;

/** A view animation built from its params; subclasses make the animators. */
public abstract class BaseAnimation {
    public View view;
    public final AnimationParams params;

    public BaseAnimation(View view, AnimationParams params) {
        this.view = view;
        this.params = params;
    }

    public abstract ArrayList createAnimators();

    /** Starts the animator after the params' delay. */
    public final void applyTiming(ObjectAnimator animator) {
        animator.setStartDelay((long) (params.delay * 1000.0));
    }
}
