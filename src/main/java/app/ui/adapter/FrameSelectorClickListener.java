/*
 * Click listener that reports a FrameSelector and its position to the owning SelectorHolder's
 * two-argument callback. The position is fixed when the listener is built, so it is the position
 * at that bind, not a value looked up at click time. Both captured objects are null-checked first,
 * and a null holder or frame throws instead of calling the callback.
 */
package app.ui.adapter;

import android.view.View;

import com.evnelia.drawing.animation.adapter.FrameSelector;

public final class FrameSelectorClickListener implements View.OnClickListener {
    public final SelectorHolder owner;
    public final FrameSelector frameSelector;
    public final int position;

    public FrameSelectorClickListener(SelectorHolder holder, FrameSelector frameSelector, int position) {
        this.owner = holder;
        this.frameSelector = frameSelector;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SelectorHolder holder = owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
        FrameSelector item = frameSelector;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$frameSelector");
        holder.callback.invoke(item, position);
    }
}
