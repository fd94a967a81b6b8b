package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list cell's click callback (FrameListAdapter's frame cells, through FrameAnimationHolder): it
 * receives the clicked cell's value, for a frame its position.
 */
public interface ItemClickCallback extends Function1<Object, Unit> {
}
