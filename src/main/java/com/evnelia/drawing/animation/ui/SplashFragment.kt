/*
 * Runs the splash screen. It shows the splash image and records a first-launch flag. It then
 * starts ad loading either at once or after a connectivity check held in the activity-scoped
 * TaskStore, depending on a stored setting. Ad loading hands an AdLoadTask, which holds the banner
 * container and a SwitchRunnable, to a ConfigFetchTask keyed by the ad unit and placement config
 * names. The lifecycle overrides log a screen view, call resume on the shared AdManager in
 * onResume and clear its isResumed flag in onStop, creating the manager wherever it is first
 * needed.
 */
package com.evnelia.drawing.animation.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieAnimationView
import com.evnelia.drawing.animation.R
import com.google.android.material.textview.MaterialTextView
import databinding.FragmentSplashBinding
import app.ads.AdManager
import app.ads.AdLoadTask
import com.google.firebase.analytics.FirebaseAnalytics
import app.callback.SwitchRunnable
import extensions.logEventWithDefaults
import images.bindImageView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.gallery.TaskStore
import base.BaseBindingFragment
import prefs.SharedPrefs
import remoteconfig.ConfigFetchTask
import adconfig.ConfigProvider
import views.ViewFinder

class SplashFragment : BaseBindingFragment<FragmentSplashBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to the activity, so the connectivity request and result are shared with anything else
     * in that activity that uses the same TaskStore.
     */
    private val taskStore: TaskStore by activityViewModel()

    override fun setupViews() {

        logEventWithDefaults("splash_show")

        binding!!.gifSplash.bindImageView(R.drawable.gif_splash)

        activity?.let { hostActivity ->
            val pref =
                hostActivity.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)
            // Defaults to true when the key has never been written. The block therefore runs on
            // the first launch and writes false, so later launches skip the splash_show_0 event.
            val isFirstTimeUsing = pref.getBoolean("KEY_IS_FIRST_TIME_USING", true)
            if (isFirstTimeUsing) {
                logEventWithDefaults("splash_show_0")
                val editor =
                    hostActivity.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)
                editor.edit().putBoolean("KEY_IS_FIRST_TIME_USING", false).apply()
            }
        }

        // Wait for the connectivity check when it is configured to run on the splash screen
        if (SharedPrefs(16).getString("location_check_internet").isEmpty()
            || (SharedPrefs(16).getString("location_check_internet") == "splash")) {
            // Setting the request to true asks for the check. loadAds then runs from the observer
            // whenever a result is delivered, and the observer is tied to viewLifecycleOwner
            // rather than to the fragment itself.
            taskStore.checkInternetRequest.value = true
            taskStore.checkInternetResult.observe(viewLifecycleOwner) {
                loadAds()
            }
        }else{
            // Any other stored value skips the connectivity check and loads ads straight away.
            loadAds()
        }
    }

    fun loadAds() {
        // Does nothing when the fragment has no activity. banner is read with a safe call, so it
        // is null if the binding is gone.
        activity?.let {
            val banner = binding?.banner
            val onFinished = SwitchRunnable(22, this, it)
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(it)
            }
            val adManager = AdManager.instance!!
            val adLoadTask = AdLoadTask(adManager, it, this, banner, onFinished)
            val configSource = ConfigProvider.from(it)
            // The same SharedPrefs instance both executes the task and is passed into it.
            val prefs = SharedPrefs(16)
            prefs.execute(
                ConfigFetchTask(
                    prefs,
                    "ads_config_unit_anitoon",
                    "ads_config_placement_anitoon",
                    configSource,
                    it,
                    adLoadTask,
                    0
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val logger = FirebaseAnalytics.getInstance(context)
        // Logged on every resume, not only when the splash is first shown.
        logger.logEvent(
            "screen_view",
            bundleOf(
                Pair("screen_name", "SplashFragment"),
                Pair("screen_class", "SplashFragment")
            )
        )
        val hostActivity = activity ?: return
        // Each lifecycle path creates AdManager if it is still null, since any of these paths may
        // be the first to run.
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(hostActivity)
        }
        AdManager.instance!!.resume(hostActivity)
    }

    override fun onStop() {
        super.onStop()
        val hostActivity = activity ?: return
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(hostActivity)
        }
        // Only the flag is cleared here; resume is called again in onResume.
        AdManager.instance!!.isResumed = false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSplashBinding {
        val view = inflater.inflate(R.layout.fragment_splash, container, false)
        // Same lookup pattern as the other bindings: missingId names the view being checked.
        // gifSearching, imageView2, imageView6 and textLoading are only checked for presence.
        // banner and gifSplash go into the binding together with the ConstraintLayout root.
        var missingId = R.id.banner
        val banner = ViewFinder.findChildViewById(R.id.banner, view) as FrameLayout?
        if (banner != null) {
            missingId = R.id.gifSearching
            if ((ViewFinder.findChildViewById(R.id.gifSearching, view) as LottieAnimationView?) != null) {
                missingId = R.id.gifSplash
                val gifSplash = ViewFinder.findChildViewById(R.id.gifSplash, view) as ImageView?
                if (gifSplash != null) {
                    missingId = R.id.imageView2
                    if ((ViewFinder.findChildViewById(R.id.imageView2, view) as ImageView?) != null) {
                        missingId = R.id.imageView6
                        if ((ViewFinder.findChildViewById(R.id.imageView6, view) as ImageView?) != null) {
                            missingId = R.id.textLoading
                            if ((ViewFinder.findChildViewById(R.id.textLoading, view) as MaterialTextView?) != null) {
                                return FragmentSplashBinding(view as ConstraintLayout, banner, gifSplash)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
