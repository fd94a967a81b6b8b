/*
 * Shows one native ad full screen for the placement key in the intent extras, then runs configured
 * timers before revealing a close button. onCreate builds the binding by hand, creates the shared
 * AdManager if needed and either shows a ready ad or loads it first. startCountDown and
 * startCloseTimer both read the placement's buttonDialog through findPlacement: a positive
 * countdown starts countdownTimer, otherwise a positive closeCountdown starts dismissTimer,
 * otherwise initButtons shows the close image at once. An OnInterstitialAdDismiss event from
 * EventBus sets the cache manager active and restarts the countdown, and onDestroy clears that
 * flag and cancels both timers.
 */
package com.veltelix.ads.ads

import adbinding.ActivityFullscreenNativeBinding
import adconfig.AdReward
import adconfig.ConfigProvider
import app.ads.AdCountdownTimer
import app.ads.AdManager
import app.ads.FlagAdCallback
import app.ads.RunnableAdListener
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.utility.OnFullScreenAdDismiss
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import com.evnelia.drawing.animation.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import views.ViewFinder

class FullscreenNativeActivity : AppCompatActivity(), View.OnClickListener {
    @JvmField
    var binding: ActivityFullscreenNativeBinding? = null
    /**
     * Started only by startCloseTimer; countdownTimer is started only by startCountDown. onDestroy
     * cancels both.
     */
    private var dismissTimer: AdCountdownTimer? = null
    var countdownTimer: AdCountdownTimer? = null

    companion object {
        const val INITIAL_COUNT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so onMessageEvent receives events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        val view = layoutInflater.inflate(R.layout.activity_fullscreen_native, null, false)
        // nativeAd is the only child the binding requires, so a layout without it fails here with
        // the resource name in the message.
        val nativeAd = ViewFinder.findChildViewById(R.id.nativeAd, view) as NativeAdView?
        if (nativeAd == null) {
            val resourceName = view.resources.getResourceName(R.id.nativeAd)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = ActivityFullscreenNativeBinding(0, nativeAd, view as ConstraintLayout)
        setContentView(binding!!.root)
        onBackPressedDispatcher.addCallback(this, FlagAdCallback(true))
        val extras = intent.extras
        val key = extras?.getString("BUNDLE_PLACEMENT_KEY")
        // Without a key there is no ad or placement to use, so dismissal is posted for subscribers
        // and onCreate returns before any manager or timer work.
        if (key == null) {
            EventBus.getDefault().post(OnFullScreenAdDismiss())
            finish()
            return
        }

        // The shared ad manager is created on first use
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(this)
        }
        val manager = AdManager.instance!!
        // Both branches show the ad with the same key; when it is not ready, showing waits for the
        // loader's callback.
        if (!manager.isNativeReady(key)) {
            manager.nativeLoader.load(
                this,
                key,
                RunnableAdListener { manager.showNativeAd(this, binding!!.nativeAd, key) }
            )
        } else {
            manager.showNativeAd(this, binding!!.nativeAd, key)
        }
        // Runs whether or not the ad has loaded yet.
        startCountDown()
    }

    /**
     * Returns null when the config, its placements, the extras key or the map entry for that key
     * is missing.
     */
    fun findPlacement(): AdReward? {
        return this.let { ConfigProvider.get(it).config() }?.placements?.let { placements ->
            intent.extras?.getString(
                "BUNDLE_PLACEMENT_KEY"
            )?.let { placements[it] }
        }
    }

    fun startCountDown() {
        val placement = findPlacement() ?: return
        // A missing buttonDialog or countdown becomes 0, which falls through to startCloseTimer.
        val countdown: Int = placement.buttonDialog?.countdown ?: INITIAL_COUNT


        if (countdown > INITIAL_COUNT) {
            countdownTimer?.cancel()
            // The duration adds one second: a countdown of 5 gives (5 + 1) * 1000 = 6000 ms.
            countdownTimer = (AdCountdownTimer(
                this, (countdown + 1)
                    .toLong() * 1000, 0
            ))
            countdownTimer!!.start()
        } else {
            startCloseTimer()
        }
    }

    /**
     * Only the close image acts; initButtons attaches this listener to it.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        } else if (v.id == R.id.imageClose) {
            EventBus.getDefault()
                .post(OnFullScreenAdDismiss())
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is created here if absent so the cache flag can still be cleared.
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(this)
        }
        val manager = AdManager.instance!!
        manager.cacheManager().isActive = false
        // The timers hold this activity; they stop with it.
        countdownTimer?.cancel()
        dismissTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnInterstitialAdDismiss?) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(this)
        }
        val manager = AdManager.instance!!
        manager.cacheManager().isActive = true
        startCountDown()
    }


    /**
     * Makes the close image visible and clickable and hides the countdown text.
     */
    fun initButtons() {
        binding?.nativeAd?.findViewById<View>(R.id.imageClose)?.setOnClickListener(this)
        binding?.nativeAd?.findViewById<View>(R.id.tvCountDown)?.visibility = View.INVISIBLE
        binding?.nativeAd?.findViewById<View>(R.id.imageClose)?.visibility = View.VISIBLE
    }

    fun startCloseTimer() {
        val placement: AdReward? = findPlacement()
        val buttonDialog = placement?.buttonDialog
        // -INITIAL_COUNT is 0, so a missing value takes the initButtons branch.
        val closeCountdown: Int = buttonDialog?.closeCountdown ?: -INITIAL_COUNT
        if (closeCountdown > INITIAL_COUNT) {
            dismissTimer?.cancel()
            binding?.nativeAd?.findViewById<View>(R.id.imageClose)?.visibility = View.INVISIBLE

            // A closeCountdown of 3 gives a 3000 ms timer, with the close image hidden when it
            // starts.
            dismissTimer = AdCountdownTimer(
                this, (closeCountdown).toLong() * 1000,
                1
            )
            dismissTimer!!.start()

            binding!!.nativeAd.findViewById<View>(R.id.tvCountDown)?.visibility = View.INVISIBLE
        } else {
            initButtons()
        }
    }
}
