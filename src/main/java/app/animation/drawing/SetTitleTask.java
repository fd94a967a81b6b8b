/*
 * Coroutine body that writes a title string into the draw screen's title text view. invoke creates
 * a fresh copy bound to the given continuation and runs the body at once, and the body finishes
 * without suspending.
 */
package app.animation.drawing;

import com.evnelia.drawing.animation.ui.createanimation.DrawFragment;
import com.google.android.material.textview.MaterialTextView;

public final class SetTitleTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DrawFragment fragment;
    public final String title;

    public SetTitleTask(DrawFragment drawFragment, String title, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = drawFragment;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetTitleTask task = (SetTitleTask) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetTitleTask(this.fragment, this.title, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingleton = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        ((MaterialTextView) DrawFragment.getBinding(this.fragment).titleLayout.titleText).setText(this.title);
        return kotlin.Unit.INSTANCE;
    }
}
