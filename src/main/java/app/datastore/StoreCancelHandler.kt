/*
 * Cancellation callback for store messages. A pending update's ack fails with the given exception,
 * or with a CancellationException when none is given. Read messages are ignored.
 */
package app.datastore

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class StoreCancelHandler(arity: Int) : Lambda<Unit>(arity), (StoreMessage, Throwable?) -> Unit {
    companion object {
        @JvmField
        val INSTANCE = StoreCancelHandler(2)
    }

    override fun invoke(msg: StoreMessage, exception: Throwable?) {
        if (msg is UpdateMessage<*>) {
            val cause = exception
                ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            msg.ack.completeExceptionally(cause)
        }
    }
}
