package app.di

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Tries to reach a DNS server (system properties connectivity.probe.host and .port, default a
// public one); any exception counts as no connection.
class ConnectivityProbe {
	suspend fun probe(): Boolean {
		return try {
			// Success means this block returned without throwing. It runs on the IO dispatcher, so
			// the caller suspends instead of blocking.
			withContext(Dispatchers.IO, SocketConnectCoroutine(Socket(), InetSocketAddress(System.getProperty("connectivity.probe.host", "8.8.8.8"), Integer.getInteger("connectivity.probe.port", 53)), 1000, null) as suspend CoroutineScope.() -> Unit)
			true
		} catch (_: Exception) {
			false
		}
	}
}
