/*
 * Keeps the state of a suspended BrushCallback.update call. On resume it stores the result, sets
 * the sign bit of flags and calls update again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes BrushCallback.update with the stored result.
class EmitContinuation(
    val owner: BrushCallback,
    context: Continuation<Any?>?
) : ContinuationImpl(context) {
    /**
     * Fields that update fills to carry values across its suspension.
     */
    var argA: Any? = null
    var argB: Any? = null
    var argC: Any? = null
    var ref: kotlin.jvm.internal.x_2? = null
    var store: ExportAnimationCoroutine? = null
    var result: Any? = null
    var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.flags = this.flags or Int.MIN_VALUE
        return this.owner.update(null, this)
    }
}
