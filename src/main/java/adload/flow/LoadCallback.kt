/*
 * Declares the suspending fetch that a load source exposes; because Fetcher is a fun interface, it
 * can be given as a lambda.
 */
package adload.flow

import fetch.FetchParams

/** A load source whose [callback] fetches with the given parameters (see fetchContinuation). */
interface LoadCallback {
    val callback: Fetcher
}

/** Fetches a result for the parameters; suspends until it is there. */
fun interface Fetcher {
    suspend fun fetch(params: FetchParams): Any?
}
