/*
 * Hosts the navigation graph and ties a screen's connectivity-check request to a network callback.
 * onCreate works in a fixed order: inflate and show the binding, take the NavController from the
 * nav host container, fetch the ConnectivityManager, and only then observe the task store's
 * checkInternetRequest. That LiveData is the state both ends share: onDestroy reads its last value
 * to decide whether a callback needs unregistering.
 */
package com.evnelia.drawing.animation

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.datastore.CaseLambda
import app.di.MainActivityTask
import app.di.NetworkStateCallback
import app.di.ViewModelResolver
import app.gallery.TaskStore
import databinding.ActivityMainBinding
import navigation.MainNavigator
import prefs.PreferenceProvider

/** The single activity: hosts the navigation graph and the offline banner. */
class MainActivity : AppCompatActivity(), MainNavigator {

    @JvmField
    var binding: ActivityMainBinding? = null

    @JvmField
    var navController: NavController? = null

    @JvmField
    var connectivityManager: ConnectivityManager? = null

    @JvmField
    val networkCallback: Lazy<NetworkStateCallback> = lazy { NetworkStateCallback(this) }

    /**
     * NONE skips locking; the store is only touched from lifecycle callbacks, which run on the
     * main thread.
     */
    @JvmField
    val taskStore: Lazy<TaskStore> = lazy(LazyThreadSafetyMode.NONE, ViewModelResolver(this))

    /** Shows the app in the language saved by the language screens. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(PreferenceProvider.applyLanguage(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val created = ActivityMainBinding.inflate(layoutInflater)
        binding = created
        setContentView(created.root)
        // The cast throws if the container holds no NavHostFragment, so the layout must keep one
        // at this id.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        // A screen asks for the connectivity check by setting checkInternetRequest.
        // CaseLambda 5 starts the check on true and unregisters the network callback on false.
        taskStore.value.checkInternetRequest.observe(this) { requested -> CaseLambda(this, 5).invoke(requested) }
    }

    override fun onDestroy() {
        // A null value, meaning a check was never requested, counts as false, so nothing is
        // unregistered.
        if (taskStore.value.checkInternetRequest.value == true) {
            try {
                // Unregistering a callback the manager does not hold throws; the catch lets
                // onDestroy still reach super.
                connectivityManager?.unregisterNetworkCallback(networkCallback.value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

    /** Leaves onboarding for the main screen. */
    override fun finishOnboarding() {
        runOnUiThread(MainActivityTask(this, 0))
    }

    companion object {
        const val defaultState = 0
    }
}
