/*
 * A two-argument suspend lambda that, when invoked with a BrushCallback and a continuation, passes
 * items, that callback and itself to e4.c_2.h together with MigrationInitializer.runner. It
 * returns Unit once that call finishes, or COROUTINE_SUSPENDED while it is pending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.datastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda that runs the given migrations against the collector it is invoked with.
class ListEmitter(
    val items: List<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0
    var collector: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        // Each invocation gets a fresh instance, so label and collector are never shared between
        // runs.
        val emitter = ListEmitter(items, completion as Continuation<Any?>)
        emitter.collector = value
        return emitter as Continuation<Unit>
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return (create(p1 as BrushCallback, p2 as Continuation<Any?>) as ListEmitter).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val collector = collector as BrushCallback
                label = 1
                // label is set before the call, so resuming after suspension goes to branch 1,
                // which only rethrows a failed result.
                if (e4.c_2.h(MigrationInitializer.runner, items, collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
