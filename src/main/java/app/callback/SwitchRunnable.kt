/*
 * Runs one of many unrelated deferred tasks, chosen by an integer kind, and reads its inputs from
 * the untyped target and payload fields. Each branch casts those two fields to the types it
 * expects, so a caller must pair a kind with matching objects or run() throws ClassCastException.
 * The branches cover font delivery, showing and pausing ads, navigation from the splash and
 * template screens, onboarding step UI, strict-mode violations, a delayed profile write and a
 * fallback that hands a runnable to the UI thread. No state carries over between runs; each
 * instance does one job when it is posted.
 */
package app.callback

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.core.os.HandlerCompat
import app.ads.AdCallback
import app.ads.AdManager
import app.ads.util.AppUtils
import app.animation.drawing.PreviewFragmentArgs as AnimationViewModel
import app.animation.screens.LanguageList
import app.home.wiring.AnimationCategoryFragment
import ads.AppOpenManager
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.model.AnimationPack
import com.evnelia.drawing.animation.model.LanguageApp
import com.evnelia.drawing.animation.ui.DetailTemplateFragment
import com.evnelia.drawing.animation.ui.SplashFragment
import com.evnelia.drawing.animation.ui.createanimation.DrawCompleteFragment
import com.evnelia.drawing.animation.ui.home.HomeFragment
import com.evnelia.drawing.animation.ui.onboarding.OnboardingFragment
import com.norridor.data.model.OnboardingConfig
import com.norridor.data.model.OnboardingItem
import app.image.ImageBinder
import databinding.OnboardingBinding
import androidx.core.content.res.ResourcesCompat.FontCallback
import java.io.Serializable
import java.util.Random
import app.model.OnboardingItem as OnboardingSteps
import androidx.fragment.app.strictmode.Violation

/**
 * Kind picks the branch, and target and payload are typed only by that choice; a kind that is not
 * listed falls to the else branch, which expects a nullable Runnable and an Activity.
 */
class SwitchRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            // Hands the retrieved typeface to the font callback on whichever thread this runnable
            // was posted to.
            2 -> {
                val handler = target as FontCallback
                val result = payload as Typeface?
                handler.onFontRetrieved(result!!)
            }
            19 -> {
                // AppOpenManager -> показать загруженный App Open Ad
                val appOpenManager = target as AppOpenManager
                val activity = payload as Activity?
                val ad = appOpenManager.appOpenAd
                // Nothing happens if no ad has loaded yet or no activity was given, so an early
                // post does nothing.
                if (ad != null && activity != null) {
                    ad.show(activity)
                }
            }

            20 -> {
                val fragment = target as Fragment
                val adManager = payload as AdManager
                // Only a fragment that is attached and on screen, and still has an activity,
                // pauses the ad manager; in any other state the manager is left as it is.
                if (!fragment.isDetached && fragment.isVisible) {
                    fragment.activity?.let { activity ->
                        adManager.onPause(activity)
                    }
                }
            }

            // Opens the preview screen for the chosen pack; kinds 26 and 27 build the same bundle,
            // and only the source fragment differs.
            21 -> {
                AppUtils.sendAppEvent(
                    target as DetailTemplateFragment,
                    R.id.previewFragment,
                    AnimationViewModel(payload as AnimationPack, 6).toBundle()
                )
            }

            22 -> {
                val fragment = target as SplashFragment
                val context = payload as FragmentActivity
                val sharedPreferences = context.getSharedPreferences(
                    "SHARE_PREF",
                    Context.MODE_PRIVATE
                )
                // A missing key reads as true, so onboarding keeps showing until other code stores
                // false; this branch only reads the flag and never writes it.
                val isShowOnBoarding = sharedPreferences.getBoolean(
                    "KEY_IS_SHOW_ON_BOARDING", true
                )
                if (isShowOnBoarding) {
                    val data = listOf(
                        OnboardingItem(
                            animationType = "image",
                            title = R.string.animation_text,
                            imageRes = R.drawable.gif_onboarding_1,
                            nativeLayoutResId = R.layout.layout_native_ads_onboarding,
                        ),
                        OnboardingItem(
                            animationType = "image",
                            title = R.string.template_text,
                            imageRes = R.drawable.image_onboard_2,
                            nativeLayoutResId = R.layout.layout_native_ads_onboarding,
                        ),
                        OnboardingItem(
                            animationType = "image",
                            title = R.string.my_creations_text,
                            imageRes = R.drawable.gif_onboarding_3,
                            nativeLayoutResId = R.layout.layout_native_ads_onboarding,
                        )
                    )
                    // Keeps only languages whose countryCode equals the languageCode of some
                    // LanguageApp entry; that code list is rebuilt for each language checked.
                    val languagesList = LanguageList.languages.filter { item ->
                        val countryCode = LanguageApp.entries.map { it.languageCode }
                        countryCode.contains(item.countryCode)
                    }

                    val onboardingConfig = OnboardingConfig(
                        languagesList,
                        R.layout.layout_native_ads_onboarding,
                        R.layout.layout_native_ads_onboarding_full,
                        data,
                        null,
                        null,
                        R.font.poppins_bold
                    )
                    // If the fragment is no longer added, is detached or has no activity, nothing
                    // navigates and no fallback runs, so the splash screen stays where it is.
                    if (fragment.isAdded && fragment.isDetached.not() && fragment.activity != null) {
                        val bundle = Bundle()
                        // Stores the config through whichever interface its class implements,
                        // preferring Parcelable; a class that has neither makes this step throw
                        // before any navigation.
                        if (Parcelable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                            bundle.putParcelable("onboardingConfig", onboardingConfig)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                                throw UnsupportedOperationException(
                                    OnboardingConfig::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            bundle.putSerializable("onboardingConfig", onboardingConfig as Serializable)
                        }
                        fragment.findNavController().navigate(R.id.nav_onboarding, bundle, null)
                    }
                } else {
                    // Onboarding was already seen, so the app goes straight to the main screen
                    // with an empty bundle.
                    AppUtils.sendAppEvent(
                        fragment,
                        R.id.mainFragment,
                        Bundle()
                    )
                }
            }

            24 -> {
                val fragment = target as DrawCompleteFragment
                val view = payload as View
                // Snapshots the current gif path, clears the previous output path, reloads the gif
                // view from that snapshot and then hides the view passed in as payload.
                fragment.currentGifPath = fragment.gifPath.value
                fragment.outputPath = ""
                val imageGif = fragment.binding.imageGif
                ImageBinder.loadGif(imageGif, fragment.currentGifPath)
                view.visibility = View.INVISIBLE
            }

            26 -> {
                AppUtils.sendAppEvent(
                    target as AnimationCategoryFragment,
                    R.id.previewFragment,
                    AnimationViewModel(payload as AnimationPack, 6).toBundle()
                )
            }

            27 -> {
                AppUtils.sendAppEvent(
                    target as HomeFragment,
                    R.id.previewFragment,
                    AnimationViewModel(payload as AnimationPack, 6).toBundle()
                )
            }

            28 -> {
                val step = target as OnboardingSteps
                val onboardingFragment = payload as OnboardingFragment
                // Steps are matched by enum position, and an ordinal above 3 leaves the screen
                // unchanged; steps 0, 1 and 3 show the native ad, each with its own placement key,
                // and differ only in guide visibility and button text.
                when (step.ordinal) {
                    0 -> {
                        (onboardingFragment.binding!! as OnboardingBinding).tvStepAction.text =
                            onboardingFragment.getString(R.string.next_text)
                        onboardingFragment.setGuideVisible(false)
                        (onboardingFragment.binding!! as OnboardingBinding).nativeAdView.visibility = View.VISIBLE
                        (onboardingFragment.binding!! as OnboardingBinding).layoutIndicator2.visibility = View.VISIBLE
                        AppUtils.bindNativeAd(
                            onboardingFragment,
                            (onboardingFragment.binding!! as OnboardingBinding).nativeAdView,
                            "native_onboard1",
                        )
                    }

                    1 -> {
                        (onboardingFragment.binding!! as OnboardingBinding).tvStepAction.text =
                            onboardingFragment.getString(R.string.next_text)
                        onboardingFragment.setGuideVisible(true)
                        (onboardingFragment.binding!! as OnboardingBinding).nativeAdView.visibility = View.VISIBLE
                        (onboardingFragment.binding!! as OnboardingBinding).layoutIndicator2.visibility = View.VISIBLE
                        AppUtils.bindNativeAd(
                            onboardingFragment,
                            (onboardingFragment.binding!! as OnboardingBinding).nativeAdView,
                            "native_onboard2",
                        )
                    }

                    // This step hides the ad area and its indicator and leaves whatever button
                    // text the previous step set.
                    2 -> {
                        (onboardingFragment.binding!! as OnboardingBinding).nativeAdView.visibility = View.GONE
                        (onboardingFragment.binding!! as OnboardingBinding).layoutIndicator2.visibility = View.GONE
                        onboardingFragment.setGuideVisible(false)
                    }

                    // On the last step the action button switches from the next label to the start
                    // label.
                    3 -> {
                        (onboardingFragment.binding!! as OnboardingBinding).tvStepAction.text =
                            onboardingFragment.getString(R.string.start_text)
                        onboardingFragment.setGuideVisible(false)
                        (onboardingFragment.binding!! as OnboardingBinding).nativeAdView.visibility = View.VISIBLE
                        (onboardingFragment.binding!! as OnboardingBinding).layoutIndicator2.visibility = View.VISIBLE
                        AppUtils.bindNativeAd(
                            onboardingFragment,
                            (onboardingFragment.binding!! as OnboardingBinding).nativeAdView,
                            "native_onboard3",
                        )
                    }
                }
            }

            5 -> {
                val caller = target as String
                val violation = payload as Violation
                // Logs with the caller's name before rethrowing, so the record exists even though
                // the violation propagates out of run() and ends the thread running it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $caller", violation)
                throw violation
            }
            6 -> {
                val installer = target as ProfileInstallerInitializer
                val ctx = payload as Context
                // On API 28 and up the handler is asynchronous, so sync barriers on the main
                // looper do not hold back its messages.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    HandlerCompat.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) yields 0 to 999, so the profile write runs 5000 to 5999 ms after
                // this branch; a draw of 250, for example, gives 5250 ms.
                val jitterDelay = Random().nextInt(maxOf(1000, 1))
                handler.postDelayed(
                    Runnable { ProfileInstaller.writeProfile(ctx) },
                    (5000 + jitterDelay).toLong()
                )
            }

            else -> {
                val callback = target as Runnable?
                val activity = payload as Activity
                // A null callback or a finishing activity drops the work; otherwise it is wrapped
                // and run on the activity's UI thread, at once if that is already the current
                // thread.
                if (callback != null && !activity.isFinishing) {
                    activity.runOnUiThread(AdCallback(callback, 4))
                }
            }
        }
    }
}
