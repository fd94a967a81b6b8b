/*
 * Zero-argument action that, chosen by kind, either performs a back press or cancels the one in
 * progress on its dispatcher; every kind except 1 performs it.
 */
package app.callback

import kotlin.jvm.internal.Lambda

class DispatcherAction(
    val dispatcher: BackDispatcher,
    val kind: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                dispatcher.performBack()
            }
            1 -> {
                dispatcher.cancelBack()
            }
            else -> {
                dispatcher.performBack()
            }
        }
    }
}
