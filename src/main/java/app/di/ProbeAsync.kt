/*
 * Runs ConnectivityProbe as an async child of the given scope and awaits it.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ProbeAsync(private val scope: CoroutineScope) {
	suspend fun probe(): Boolean {
		val signal = scope.async { ConnectivityProbe().probe() }
		return signal.await()
	}
}
