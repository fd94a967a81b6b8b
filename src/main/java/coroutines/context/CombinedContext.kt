/*
 * Immutable linked context in which each node holds one element plus a left context, so a chain
 * stores several keyed elements. Lookups start at the outermost node and walk left. fold visits
 * left before element, which sets the order for serialization, string output and merging. Equality
 * compares the elements found under each key, so node order does not matter.
 */
package coroutines.context

import java.io.Serializable
import kotlin.jvm.internal.Ref

class CombinedContext(
	val element: ContextElement,
	val left: ContextNode,
) : ContextNode, Serializable {
	/**
	 * Serialization swaps the chain for a flat array filled through fold, and the check confirms
	 * that the fold wrote exactly size() entries.
	 */
	private fun writeReplace(): Any {
		val n = size()
		val elements = arrayOfNulls<ContextNode>(n)
		val index = Ref.IntRef()
		fold(Unit, FoldAction(0, elements, index))
		check(index.element == n)
		return SerializedContext(elements)
	}

	/**
	 * A node whose left is a plain element counts 2, and each nested CombinedContext adds 1, so C
	 * over (B over A) returns 3.
	 */
	fun size(): Int {
		var cur = this
		var size = 2
		while (true) {
			cur = cur.left as? CombinedContext ?: return size
			size++
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CombinedContext || other.size() != size()) return false
		var cur = this
		while (true) {
			if (other[cur.element.key] != cur.element) return false
			val next = cur.left
			if (next is CombinedContext) {
				cur = next
			} else {
				next as ContextElement
				return other[next.key] == next
			}
		}
	}

	override fun hashCode(): Int = left.hashCode() + element.hashCode()


	override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
		operation(left.fold(initial, operation), element)

	override fun minusKey(key: ContextKey<*>): ContextNode {
		element[key]?.let { return left }
		val newLeft = left.minusKey(key)
		return when {
			newLeft === left -> this
			newLeft === EmptyContext -> element
			else -> CombinedContext(element, newLeft)
		}
	}

	override fun <E : ContextElement> get(key: ContextKey<E>): E? {
		var cur = this
		while (true) {
			cur.element[key]?.let { return it }
			val next = cur.left
			if (next is CombinedContext) {
				cur = next
			} else {
				return next[key]
			}
		}
	}


	override fun toString() =
		"[" + (fold("", ElementFolder.JOINER) as String) + "]"
}
