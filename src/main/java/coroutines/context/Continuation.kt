/*
 * Callback that receives a Result and exposes the ContextNode it runs in.
 */
package coroutines.context

interface Continuation<in T> {
	val context: ContextNode

	fun resumeWith(result: Result<T>)
}
