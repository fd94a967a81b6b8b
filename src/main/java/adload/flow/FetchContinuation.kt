/*
 * Passes params to source.callback.fetch and returns its result unchanged.
 */
package adload.flow

import fetch.FetchParams

suspend fun fetchContinuation(source: LoadCallback, params: FetchParams): Any? {
    return source.callback.fetch(params)
}
