/*
 * Fold step chosen by kind: kind 0 copies each element into the target array at the state index,
 * and any other kind compares its arguments with the stored pair.
 */
package coroutines.context

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class FoldAction(
	val kind: Int,
	val target: Any?,
	val state: Any?,
) : Lambda<Any>(2), (Any?, Any?) -> Any {
	override fun invoke(x: Any?, y: Any?): Any = when (kind) {
		0 -> {
			val arr = target as Array<ContextNode?>
			val idx = state as Ref.IntRef
			arr[idx.element++] = y as ContextElement
			Unit
		}

		else -> x == target && y == state
	}
}
