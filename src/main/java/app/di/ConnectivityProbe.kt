package app.di

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Tries to reach a public DNS server; any exception counts as no connection.
class ConnectivityProbe {
	suspend fun probe(): Boolean {
		return try {
			// Success means this block returned without throwing. It runs on the IO dispatcher, so
			// the caller suspends instead of blocking.
			withContext(Dispatchers.IO, SocketConnectCoroutine(Socket(), InetSocketAddress("8.8.8.8", 53), 1000, null))
			true
		} catch (_: Exception) {
			false
		}
	}
}
