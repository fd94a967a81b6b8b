/*
 * Maps time t to sin(πt): 0 at t=0, 1 at t=0.5, and 0 again at t=1.
 */
package app.onboarding.ui;

import android.view.animation.Interpolator;

/** The rate items' pulse: grows to the full scale at half time and returns to the start by the end. */
public final class AnimationInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(Math.PI * input);
    }
}
