package app.callback

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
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
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.ads.AdCallback
import app.ads.AdManager
import app.ads.util.AppUtils
import app.animation.drawing.AnimationViewModel
import app.animation.screens.LanguageList
import app.datastore.CaseLambda
import app.home.wiring.AnimationCategoryFragment
import ads.AppOpenManager
import actions.ActionFunction
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.model.AnimationPack
import com.evnelia.drawing.animation.model.ItemFrameAddMore
import com.evnelia.drawing.animation.model.ItemFrameAnimation
import com.evnelia.drawing.animation.model.LanguageApp
import com.evnelia.drawing.animation.ui.DetailTemplateFragment
import com.evnelia.drawing.animation.ui.SplashFragment
import com.evnelia.drawing.animation.ui.createanimation.CreateAnimationFragment
import com.evnelia.drawing.animation.ui.createanimation.DrawCompleteFragment
import com.evnelia.drawing.animation.ui.home.HomeFragment
import com.evnelia.drawing.animation.ui.onboarding.OnboardingFragment
import com.norridor.data.model.OnboardingConfig
import com.norridor.data.model.OnboardingItem
import com.raed.drawingview.DrawingView
import core.ImageLoaders
import core.PreviewCoroutine
import core.StartToken
import core.TokenLauncher
import databinding.CreateAnimationBinding
import databinding.DrawCompleteBinding
import databinding.FpsDialogBinding
import databinding.OnboardingBinding
import fonts.TypefaceCallback
import foreground.ForegroundRequest
import futures.Cancellation
import futures.SettableTask
import handlers.AsyncHandlers
import holders.ValueHolder
import java.io.Serializable
import java.util.Random
import listenable.ListenableTask
import listeners.ValueListener
import onboarding.OnboardingSteps
import scheduling.StopScheduler
import strictmode.PolicyViolation
import strictmode.StrictModeRegistry
import tasks.ContextTask
import tasks.TaskQueue
import tracking.TableNotifier
import tracking.TrackingConfig
import ui.dialog.FpsDialog

/**
 * One Runnable type carries many deferred actions. `kind` picks the branch, and `target` and
 * `payload` are cast to the types that branch expects, so a mismatched pair fails with
 * ClassCastException only when run() executes.
 */
class SwitchRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    override fun run() {
        // Any kind without its own branch, including 4, falls to the final branch, which requires
        // an Activity payload.
        when (kind) {
            0 -> {
                val dispatcher = target as BackInvokerActivity
                val backDispatcher = payload as app.callback.BackDispatcher
                dispatcher.addObserverForBackInvoker(backDispatcher)
            }
            2 -> {
                val handler = target as TypefaceCallback
                val result = payload as Typeface?
                handler.deliverTypeface(result)
            }
            3 -> {
                val finishSet = target as androidx.fragment.app.h_2
                val completeRunnable = payload as androidx.fragment.app.a2_2
                finishSet.a()
                // 2 is Log.VERBOSE, so this message appears only when verbose fragment logging is
                // on.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation $completeRunnable has completed")
                }
            }
            7 -> {
                val notifier = target as TableNotifier
                val tables = payload as Array<String>
                val mode = TrackingConfig.mode

                val tracker = notifier.tracker
                // The array is copied so later changes to the caller's array are not seen here.
                val arr = tables.copyOf()

                // Наблюдатели перебираются под блокировкой карты
                synchronized(tracker.observerMap) {
                    val entries = tracker.observerMap.iterator()
                    while (entries.hasNext()) {
                        val (observer, wrapper) = entries.next()
                    }
                }
            }
            11 -> {
                val observers = target as List<ValueListener>
                val owner = payload as ValueHolder
                // Listeners are called in list order, and owner.value is read again for each call.
                for (observer in observers) {
                    observer.onValue(owner.value)
                }
            }
            13 -> {
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                val future = payload as ListenableTask
                // The check of e and the completion of f both happen while holding d's monitor, so
                // only one of the two completions is chosen.
                synchronized(constraintTrackingWorker.d) {
                    if (constraintTrackingWorker.e) {
                        constraintTrackingWorker.f.complete(androidx.work.o_2())
                    } else {
                        constraintTrackingWorker.f.completeFrom(future)
                    }
                }
            }
            14 -> {
                val version = target as com.applovin.exoplayer2.b.g_2.a_2
                val sessionId = payload as String?
                com.applovin.exoplayer2.b.g_2.a_2.g(version, sessionId)
            }
            1 -> {
                // scheduleNext runs in finally, so a task that throws still lets the queue move
                // on. The exception still propagates after scheduling.
                val state = target as TaskQueue
                val handlerRunnable = payload as Runnable
                try {
                    handlerRunnable.run()
                } finally {
                    state.scheduleNext()
                }
            }
            8 -> {
                // Same contract as kind 1 with target and payload swapped: the queue advances even
                // if the runnable throws.
                val finish = target as Runnable
                val finishSet = payload as TaskQueue
                try {
                    finish.run()
                } finally {
                    finishSet.scheduleNext()
                }
            }
            9 -> {
                val handler = target as PreviewCoroutine
                val future = payload as ListenableTask
                val st = handler.resultFuture
                // Cancellation travels one way only. A cancelled result future cancels the given
                // future with interruption, and otherwise the given future is left alone.
                if (st.state is Cancellation) {
                    future.cancel(true)
                }
            }
            10 -> {
                val handler = target as StopScheduler
                val token = payload as StartToken
                (handler.launcher as TokenLauncher).stop(token, 3)
            }
            12 -> {
                val completer = target as ForegroundRequest
                val future = payload as SettableTask
                val st = completer.future
                // Foreground info is requested only while the request is live. A cancelled request
                // cancels the settable task instead, so anyone waiting on it is released.
                if (st.state !is Cancellation) {
                    future.completeFrom(completer.worker.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            15 -> {
                val interceptor = target as com.applovin.exoplayer2.l.w_2
                val callback = payload as com.applovin.exoplayer2.l.w_2.b_2
                com.applovin.exoplayer2.l.w_2.a(interceptor, callback)
            }
            16 -> {
                val fullImpressionTracker = target as com.applovin.exoplayer2.m.n_2.a_2
                val adEvent = payload as com.applovin.exoplayer2.m.o_2
                com.applovin.exoplayer2.m.n_2.a_2.h(fullImpressionTracker, adEvent)
            }
            17 -> {
                val fullImpressionTracker = target as com.applovin.exoplayer2.m.n_2.a_2
                val eventString = payload as String?
                com.applovin.exoplayer2.m.n_2.a_2.f(fullImpressionTracker, eventString)
            }
            18 -> {
                val fullImpressionTracker = target as com.applovin.exoplayer2.m.n_2.a_2
                val exception = payload as Exception?
                com.applovin.exoplayer2.m.n_2.a_2.a(fullImpressionTracker, exception)
            }
            19 -> {
                // AppOpenManager -> показать загруженный App Open Ad
                val appOpenManager = target as AppOpenManager
                val activity = payload as Activity?
                val ad = appOpenManager.appOpenAd
                // If no ad is loaded or the activity is null, nothing happens and nothing is
                // retried here.
                if (ad != null && activity != null) {
                    ad.show(activity)
                }
            }

            20 -> {
                val fragment = target as Fragment
                val adManager = payload as AdManager
                // Pausing applies only to an attached, visible fragment that still has an
                // activity.
                if (!fragment.isDetached && fragment.isVisible) {
                    fragment.activity?.let { activity ->
                        adManager.onPause(activity)
                    }
                }
            }

            21 -> {
                // Kinds 21, 26 and 27 differ only in the source fragment. All three open
                // previewFragment with the pack wrapped in AnimationViewModel.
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
                // The default is true, so when the key is absent the onboarding path is taken.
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
                    // Keeps only languages whose countryCode matches some LanguageApp
                    // languageCode. The code list is rebuilt for each item.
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
                    // If the fragment is no longer added or has lost its activity, this branch
                    // does nothing. The main-screen branch below has no such guard.
                    if (fragment.isAdded && fragment.isDetached.not() && fragment.activity != null) {
                        val bundle = Bundle()
                        // Parcelable is preferred. Serializable is the fallback, and a type that
                        // is neither throws instead of being put in the bundle.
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
                    AppUtils.sendAppEvent(
                        fragment,
                        R.id.mainFragment,
                        null
                    )
                }
            }

            23 -> {
                val drawingView = target as DrawingView
                val fragment = payload as CreateAnimationFragment

                // 1) Получить настройки кисти из DrawingView и подписаться на изменения
                val brushSetting = drawingView.brushSettings
                val liveData = fragment.textViewModel.value.brushType
                // The observer is attached to the view lifecycle, so brush-type updates stop when
                // the fragment's view is destroyed.
                liveData.observe(fragment.viewLifecycleOwner, CaseLambda(13, ActionFunction(brushSetting, 19)))

                // 2) Настроить кисть, включить UNDO/REDO и слушатель рисования
                brushSetting.selectBrush(if ((fragment.binding!! as CreateAnimationBinding).btEraser.isActivated) 0 else 4)
                brushSetting.setBrushSize(fragment.strokeWidth)
                drawingView.setUndoAndRedoEnable(true)
                drawingView.setOnDrawListener(androidx.fragment.app.d_2(16, fragment, drawingView))

                // 3) Собрать список (анимации + "добавить") и выставить во фрагмент
                val items = buildList<Any> {
                    addAll(
                        fragment.getFrameAdapter().currentList
                            .filterIsInstance<ItemFrameAnimation>()
                            .map { it.copy(isActive = false) }
                    )
                    // Add-more entries are filtered out above, so `size` counts only animation
                    // frames.
                    val newIndex = size + 1
                    add(ItemFrameAnimation(newIndex, null, true))
                    add(ItemFrameAddMore())
                }
                fragment.getFrameAdapter().submitList(items)

                // 4) Выбрать последний элемент списка
                val safePosition = items.lastIndex
                fragment.selectDrawingView(safePosition)
            }

            24 -> {
                val fragment = target as DrawCompleteFragment
                val view = payload as View
                // currentGifPath is assigned before loadGif so the loader reads the new path.
                // outputPath is reset to empty.
                fragment.currentGifPath = fragment.gifPath.value
                fragment.outputPath = ""
                val imageGif = (fragment.binding!! as DrawCompleteBinding).imageGif
                ImageLoaders.loadGif(imageGif, fragment.currentGifPath)
                // INVISIBLE keeps the view's layout space, unlike GONE.
                view.visibility = View.INVISIBLE
            }

            25 -> {
                val dialog = target as FpsDialog
                val bitmaps = payload as List<Bitmap>
                (dialog.binding!! as FpsDialogBinding).fpsCustomView.setListFrame(bitmaps)
                (dialog.binding!! as FpsDialogBinding).fpsCustomView.start()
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
                // The branch depends on the enum ordinal, so reordering OnboardingSteps changes
                // behaviour. Ordinals above 3 do nothing.
                when (step.ordinal) {
                    0 -> {
                        (onboardingFragment.binding!! as OnboardingBinding).tvStepAction.text =
                            onboardingFragment.getString(R.string.next_text)
                        // Steps 0, 1 and 3 each bind the native ad under their own placement key.
                        // Only step 1 shows the hand hint.
                        onboardingFragment.showHandHint(false)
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
                        onboardingFragment.showHandHint(true)
                        (onboardingFragment.binding!! as OnboardingBinding).nativeAdView.visibility = View.VISIBLE
                        (onboardingFragment.binding!! as OnboardingBinding).layoutIndicator2.visibility = View.VISIBLE
                        AppUtils.bindNativeAd(
                            onboardingFragment,
                            (onboardingFragment.binding!! as OnboardingBinding).nativeAdView,
                            "native_onboard2",
                        )
                    }

                    2 -> {
                        (onboardingFragment.binding!! as OnboardingBinding).nativeAdView.visibility = View.GONE
                        (onboardingFragment.binding!! as OnboardingBinding).layoutIndicator2.visibility = View.GONE
                        onboardingFragment.showHandHint(false)
                    }

                    3 -> {
                        (onboardingFragment.binding!! as OnboardingBinding).tvStepAction.text =
                            onboardingFragment.getString(R.string.start_text)
                        onboardingFragment.showHandHint(false)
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
                val violation = payload as PolicyViolation
                val mode = StrictModeRegistry.policy
                // The violation is logged first and then rethrown, so the calling thread dies with
                // it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $caller", violation)
                throw violation
            }
            6 -> {
                val installer = target as ProfileInstallerInitializer
                val ctx = payload as Context
                // On API 28 and later an async handler is used. Older versions post through a
                // plain Handler on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) yields 0 to 999, so the task runs 5000 to 5999 ms after posting.
                val jitterDelay = Random().nextInt(maxOf(1000, 1))
                handler.postDelayed(
                    ContextTask(ctx, 1),
                    (5000 + jitterDelay).toLong()
                )
            }

            else -> {
                val callback = target as Runnable?
                val activity = payload as Activity
                // A null callback, or an activity that is finishing, drops the call.
                if (callback != null && !activity.isFinishing) {
                    // runOnUiThread runs the wrapper immediately when already on the UI thread,
                    // and otherwise posts it.
                    activity.runOnUiThread(AdCallback(callback, 4))
                }
            }
        }
    }
}
