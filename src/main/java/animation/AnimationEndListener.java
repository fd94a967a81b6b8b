package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

/** When a slide-fade animation ends, the view gets its own layout size back. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final SlideFadeAnimation animation;
    public final int height;

    public AnimationEndListener(SlideFadeAnimation animation, int height) {
        this.animation = animation;
        this.height = height;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ViewGroup.LayoutParams params = animation.view.getLayoutParams();
        params.height = height;
        params.width = (int) animation.originalWidth;
        animation.view.setLayoutParams(params);
    }
}
