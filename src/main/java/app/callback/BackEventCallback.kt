package app.callback

import kotlin.jvm.internal.Lambda

/**
 * Receives back events. Kind 0 starts a gesture by making the topmost enabled callback the
 * in-progress one.
 */
class BackEventCallback(
    val dispatcher: BackDispatcher,
    val kind: Int
) : Lambda<Unit>(1), (BackEvent) -> Unit {

    override fun invoke(backEvent: BackEvent) {
        when (kind) {
            0 -> {
                // The last enabled callback becomes the in-progress one; a previous one is cancelled first
                val callback = dispatcher.callbacks.lastOrNull { it.enabled }
                // Any earlier gesture is cancelled before the replacement is stored. The stored
                // value is null when no callback is enabled.
                if (dispatcher.inProgressCallback != null) {
                    dispatcher.cancelBack()
                }
                dispatcher.inProgressCallback = callback
            }
            else -> {
                // The in-progress callback, else the topmost enabled one, receives the progress.
                (dispatcher.inProgressCallback ?: dispatcher.callbacks.lastOrNull { it.enabled })
                    ?.handleOnBackProgressed(backEvent)
            }
        }
    }
}
