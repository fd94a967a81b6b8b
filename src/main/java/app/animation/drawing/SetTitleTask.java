package app.animation.drawing;

import com.evnelia.drawing.animation.ui.createanimation.DrawFragment;
import com.google.android.material.textview.MaterialTextView;

/**
 * Coroutine body that writes title into the draw screen's title text.
 */
public final class SetTitleTask extends qk.i_2 implements xk.c_2 {
    public final DrawFragment fragment;
    public final String title;

    public SetTitleTask(DrawFragment drawFragment, String title, ok.g_2 continuation) {
        this.fragment = drawFragment;
        this.title = title;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetTitleTask task = (SetTitleTask) l((nn.z_2) obj, (ok.g_2) obj2);
        kk.x_2 unit = kk.x_2.a;
        task.n(unit);
        return unit;
    }

    @Override
    public final ok.g_2 l(Object obj, ok.g_2 continuation) {
        return new SetTitleTask(this.fragment, this.title, continuation);
    }

    @Override
    public final Object n(Object obj) {
        pk.a_2 coroutineSingleton = pk.a_2.COROUTINE_SUSPENDED;
        // The binding comes from DrawFragment.getBinding with no null check here, so this relies
        // on the view still existing.
        dd.i0_2.k0(obj);
        ((MaterialTextView) DrawFragment.getBinding(this.fragment).titleLayout.titleText).setText(this.title);
        return kk.x_2.a;
    }
}
