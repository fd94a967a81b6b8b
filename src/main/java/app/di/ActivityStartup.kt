package app.di

import com.evnelia.drawing.animation.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Probes connectivity, then hands the result to the activity on the main dispatcher.
class ActivityStartup(private val activity: MainActivity) {

	suspend fun startup() {
		// coroutineScope returns only after the probe child completes.
		val isConnected = coroutineScope { ProbeAsync(this).probe() }
		// The result reaches the activity on the main dispatcher.
		withContext(Dispatchers.Main, NetworkRegisterCoroutine(activity, isConnected, null) as suspend CoroutineScope.() -> Unit)
	}
}
