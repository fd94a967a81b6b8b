/*
 * Handles one queued store message. Reads happen only from the initial state, or from an active
 * state identical to the one the request saw. Updates go to handleUpdate.
 */
package app.datastore

internal suspend fun readStore(
    msg: StoreMessage,
    store: ExportAnimationCoroutine
) {
    when (msg) {
        is ReadMessage -> {
            when (val state = store.state.value) {
                is LoadingState -> {}
                is ActiveState -> if (state === msg.lastState) store.readAndInit()
                InitialState -> store.readAndInit()
                is FinalState -> throw IllegalStateException("Can't read in final state.")
            }
        }
        is UpdateMessage<*> -> {
            store.handleUpdate(msg)
        }
    }
}
