/*
 * Coroutine body for a DrawFragment that removes the fragment's loading view and shows an error
 * toast, in one step with no suspension point. invoke builds a fresh instance through create for
 * each call and runs that instance at once, so the object invoke is called on is never itself
 * resumed.
 */
package app.animation.drawing;

import android.view.View;

import app.ads.util.AppUtils;

import com.evnelia.drawing.animation.ui.createanimation.DrawFragment;

public final class HideLoadingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DrawFragment fragment;

    public HideLoadingCoroutine(DrawFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HideLoadingCoroutine coroutine = (HideLoadingCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new HideLoadingCoroutine(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed result before any view is touched, so in that case the loading view
        // stays shown and no toast appears.
        kotlin.ResultKt.throwOnFailure(result);
        DrawFragment drawFragment = this.fragment;
        View view = DrawFragment.getBinding(drawFragment).loadingView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "loadingView");
        // 8 is GONE, so the loading view gives up its layout space before the toast is shown.
        view.setVisibility(8);
        AppUtils.showErrorToast(drawFragment);
        return kotlin.Unit.INSTANCE;
    }
}
