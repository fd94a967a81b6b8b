package app.animation.drawing;

import android.view.View;

import app.ads.util.AppUtils;

import com.evnelia.drawing.animation.ui.createanimation.DrawFragment;

/**
 * This coroutine body hides DrawFragment's loading view and then shows the error toast.
 */
public final class HideLoadingCoroutine extends qk.i_2 implements xk.c_2 {
    public final DrawFragment fragment;

    public HideLoadingCoroutine(DrawFragment fragment, ok.g_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance through l and runs it to completion with Unit.
        HideLoadingCoroutine coroutine = (HideLoadingCoroutine) l((nn.z_2) scope, (ok.g_2) continuation);
        kk.x_2 unit = kk.x_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final ok.g_2 l(Object scope, ok.g_2 continuation) {
        return new HideLoadingCoroutine(fragment, continuation);
    }

    @Override
    public final Object n(Object result) {
        pk.a_2 coroutineState = pk.a_2.COROUTINE_SUSPENDED;
        dd.i0_2.k0(result);
        // The body has no suspension point, so it always finishes in one call and returns Unit.
        DrawFragment drawFragment = this.fragment;
        View view = DrawFragment.access$getBinding(drawFragment).loadingView;
        dd.g_2.n(view, "loadingView");
        view.setVisibility(8);
        AppUtils.showErrorToast(drawFragment);
        return kk.x_2.a;
    }
}
