/*
 * Two-argument fold step whose behaviour depends on kind. JOINER builds a comma-separated string
 * of elements. COMBINER merges an element into an accumulated context and keeps any
 * ContinuationInterceptor outermost.
 */
package coroutines.context

import kotlin.jvm.internal.Lambda

internal class ElementFolder(
	val kind: Int
) : Lambda<Any>(2), (Any?, Any?) -> Any {
	override fun invoke(acc: Any?, element: Any?): Any = when (kind) {
		0 -> {
			acc as String
			element as ContextElement
			if (acc.isEmpty()) element.toString() else "$acc, $element"
		}

		else -> {
			acc as ContextNode
			element as ContextElement
			// Removing the key first means an incoming element replaces an existing one with the
			// same key rather than duplicating it.
			val left = acc.minusKey(element.key)
			when (left) {
				EmptyContext -> element
				else -> {
					// Keeps the interceptor as the outermost element
					val interceptor = left[ElementKey] as ContinuationInterceptor?
					if (interceptor == null) CombinedContext(element, left) else {
						val ctxWithoutInterceptor = left.minusKey(ElementKey)
						when (ctxWithoutInterceptor) {
							EmptyContext -> CombinedContext(interceptor, element)
							else -> CombinedContext(interceptor, CombinedContext(element, ctxWithoutInterceptor))
						}
					}
				}
			}
		}
	}

	companion object {
		val JOINER = ElementFolder(0)
		val COMBINER = ElementFolder(1)
	}
}
