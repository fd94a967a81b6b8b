/*
 * Wraps reads and fetches of Firebase Remote Config. getString and getBoolean return whatever
 * values are active at the time, so a read made before activation gets defaults or earlier values.
 * readFlag treats an empty string as an unset flag.
 */
package prefs

import android.os.Handler
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Executors

/**
 * Reads the app's remote settings (Firebase Remote Config). The constructor's flags are unused.
 */
class SharedPrefs(@Suppress("UNUSED_PARAMETER") flags: Int) {

    private val config: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    fun getString(key: String): String = config.getString(key)

    fun getBoolean(key: String): Boolean = config.getBoolean(key)

    /** A remote flag: null when it is unset, else its boolean value. */
    fun readFlag(key: String): Boolean? = if (getString(key).isEmpty()) null else getBoolean(key)

    /** Fetches and activates the remote values off the main thread, then runs [onDone] on it. */
    fun fetchRemoteConfig(onDone: Runnable) {
        // The instance is taken on the calling thread. The shared single-thread executor runs
        // calls in the order they were submitted.
        val remote = config
        fetchExecutor.execute {
            remote.fetchAndActivate()
            // onDone always goes through the main looper, whichever thread the executor uses.
            Handler(Looper.getMainLooper()).post(onDone)
        }
    }

    /** Fetches the remote values, then runs [task] on the main thread (the splash's ad config step). */
    fun execute(task: Runnable) = fetchRemoteConfig(task)

    private companion object {
        val fetchExecutor = Executors.newSingleThreadExecutor()
    }
}
