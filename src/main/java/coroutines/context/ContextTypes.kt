package coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The coroutine context types under the names this package uses (kotlin.coroutines). */
typealias ContextNode = CoroutineContext
typealias ContextElement = CoroutineContext.Element
typealias ContextKey<E> = CoroutineContext.Key<E>
typealias EmptyContext = EmptyCoroutineContext
typealias ContinuationInterceptor = kotlin.coroutines.ContinuationInterceptor
typealias ElementKey = kotlin.coroutines.ContinuationInterceptor.Key

/** The serialized form of a CombinedContext: its elements in fold order, combined again on read. */
class SerializedContext(val elements: Array<ContextNode?>) : Serializable {
    private fun readResolve(): Any =
        elements.fold(EmptyCoroutineContext as ContextNode) { acc, element -> acc + element!! }
}
