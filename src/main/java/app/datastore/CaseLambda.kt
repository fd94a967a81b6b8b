/*
 * Dispatches one-argument callbacks by an integer case id to code for the captured target, casting
 * both target and argument to the types that id expects. invoke is the single entry point. Ids 5,
 * 7, 20 and 24 go to the helper methods, while the other known ids run inline and return Unit, a
 * Boolean or a String. Unknown ids return null. A target whose type does not match its id makes
 * the casts throw ClassCastException.
 */
package app.datastore

import android.view.View
import android.widget.RadioButton
import androidx.core.view.ViewCompat
import app.callback.SwitchRunnable as CaseRunnable
import app.collection.ui.CollectionSortDialog
import app.databinding.DetailAnimationBinding
import app.di.ActivityStartup
import app.di.AppModuleInit
import app.di.ExceptionLogger
import app.di.NetworkStateCallback
import app.drawing.sheets.BrushSheet
import app.drawing.sheets.BucketSheet
import com.evnelia.drawing.animation.ui.home.HomeFragment
import app.image.ImageBinder
import models.ColorState
import app.model.StickerItem
import app.animation.screens.StickerChildFragment
import app.util.logEvent
import app.util.showInterstitialAd
import app.gallery.DrawViewModel
import app.gallery.MainViewModel
import com.evnelia.drawing.animation.MainActivity
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.model.AnimationPack
import com.evnelia.drawing.animation.model.BackgroundModel
import com.evnelia.drawing.animation.model.SortOrder
import com.evnelia.drawing.animation.ui.DetailTemplateFragment
import com.evnelia.drawing.animation.ui.createanimation.DetailAnimationFragment
import com.evnelia.drawing.animation.ui.createproject.InitProjectFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * Single-argument function whose behaviour is chosen by [caseId]; [target] is the captured object.
 */
@Suppress("UNCHECKED_CAST")
class CaseLambda(@JvmField val target: Any?, @JvmField val caseId: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Id 7 expects a DetailTemplateFragment target. Any other id, which from invoke means 24,
     * expects a HomeFragment. Both show the "full_home" interstitial and pass a CaseRunnable built
     * from the fragment and the pack, with id 21 or 27.
     */
    fun onAnimationPackSelected(pack: AnimationPack) {
        when (caseId) {
            7 -> {
                val fragment = target as DetailTemplateFragment
                fragment.showInterstitialAd("full_home", CaseRunnable(21, fragment, pack))
            }
            else -> {
                val fragment = target as HomeFragment
                val category = pack.category
                val title = pack.title
                // Only the home path logs the pack's category and title before the ad.
                fragment.logEvent("home_select_animation", mapOf("category" to category, "animation" to title))
                fragment.showInterstitialAd("full_home", CaseRunnable(27, fragment, pack))
            }
        }
    }

    /**
     * Id 5 handles the MainActivity connectivity-check flag: true starts the check, false
     * unregisters the network callback.
     */
    fun onBooleanChanged(value: Boolean) {
        when (caseId) {
            5 -> if (value) {
                val activity = target as MainActivity
                val dispatcher = Dispatchers.IO
                val handler = ExceptionLogger(0)
                // Startup runs on Dispatchers.IO, off the main thread, with an ExceptionLogger
                // added to the coroutine context.
                CoroutineScope(dispatcher + handler).launch { ActivityStartup(activity).startup() }
            } else {
                val activity = target as MainActivity
                // Android throws IllegalArgumentException when unregistering a callback that was
                // never registered, so failures here are caught and only printed.
                try {
                    activity.connectivityManager?.unregisterNetworkCallback(
                        activity.networkCallback.value as NetworkStateCallback
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun onListChanged(list: List<Nothing>) {
        when (caseId) {
            // An empty frame list leaves the loading view visible and the animation idle. A null
            // binding also does nothing.
            20 -> if (list.isNotEmpty()) {
                val fragment = target as DetailAnimationFragment
                (fragment.binding as DetailAnimationBinding?)?.loadingView?.visibility = View.GONE
                (fragment.binding as DetailAnimationBinding?)?.animationView?.setListFrame(list)
                (fragment.binding as DetailAnimationBinding?)?.animationView?.play()
            }
        }
    }

    override fun invoke(o: Any?): Any? {
        // Ids 7 and 24 share a handler.
        return when (caseId) {
            1 -> {
                // True when the transition name of the View held in the entry's value is in the
                // target collection. A View without a transition name tests for null.
                val entry = o as Map.Entry<*, *>
                (target as Collection<String?>).contains(ViewCompat.getTransitionName(entry.value as View))
            }
            5 -> onBooleanChanged(o as Boolean)
            6 -> {
                // Sets up Koin in order: Android logging, the MainApplication as context, then the
                // app and view-model modules.
                val koinApplication = o as KoinApplication
                koinApplication.androidLogger()
                val application = target as MainApplication
                koinApplication.androidContext(application)
                val modules = listOf(module(moduleDeclaration = AppModuleInit.appModule), module(moduleDeclaration = AppModuleInit.viewModelModule))
                koinApplication.modules(modules)
                Unit
            }
            7 -> onAnimationPackSelected(o as AnimationPack)
            10 -> {
                val sticker = o as StickerItem
                val fragment = target as StickerChildFragment
                fragment.logEvent("sticker_select_item")
                // Animation mode ordinal 0 writes the URL to the DrawViewModel, ordinal 1 writes
                // it to the shared MainViewModel, and any other mode writes it to neither.
                val ordinal = fragment.animationMode.ordinal
                val url = sticker.urlPath
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        (fragment.sharedViewModel.value as MainViewModel).stickerUrl.value = url
                    }
                } else {
                    (fragment.stateViewModel.value as DrawViewModel).stickerUrl.value = url
                }
                // Rebuilds the list so only items equal to the chosen sticker are flagged. For
                // example, picking the second of three items gives the flags false, true, false. A
                // null sticker list submits null.
                val list = (fragment.stickers as List<StickerItem>?)?.map {
                    StickerItem(it.urlPath, it == sticker)
                }
                fragment.stickerAdapter?.submitList(list)
                Unit
            }
            13 -> {
                (target as BrushSheet).selectedColor = o as ColorState
                Unit
            }
            14 -> {
                (target as BucketSheet).selectedColor = o as ColorState
                Unit
            }
            17 -> {
                // Shifting the order to ordinal + 1 makes each index match one button: ordinal 0
                // checks buttonNewest and ordinal 2 checks buttonAtoZ. A null order becomes -1 and
                // checks nothing, as does any ordinal above 3.
                val order = o as SortOrder?
                val index = if (order == null) {
                    -1
                } else {
                    order.ordinal + 1
                }
                when (index) {
                    1 -> ((target as CollectionSortDialog).binding!!.buttonNewest as RadioButton).isChecked = true
                    2 -> ((target as CollectionSortDialog).binding!!.buttonOldest as RadioButton).isChecked = true
                    3 -> ((target as CollectionSortDialog).binding!!.buttonAtoZ as RadioButton).isChecked = true
                    4 -> ((target as CollectionSortDialog).binding!!.buttonZtoA as RadioButton).isChecked = true
                }
                Unit
            }
            20 -> onListChanged(o as List<Nothing>)
            21 -> {
                val model = o as BackgroundModel
                val fragment = target as InitProjectFragment
                val preview = fragment.binding.imageViewBackgroundPreview
                ImageBinder.loadImage(preview, model.link)
                fragment.backgroundLink = model.link
                Unit
            }
            24 -> onAnimationPackSelected(o as AnimationPack)
            // When the element is the collection itself, the placeholder text is returned instead
            // of calling toString on it.
            27 -> if (o === (target as AbstractCollection<*>)) "(this Collection)" else o.toString()
            28 -> {
                // A null variance is the star projection "*". Otherwise ordinal 0 (invariant)
                // prints the type alone, 1 prefixes "in " and 2 prefixes "out ".
                val projection = o as kotlin.reflect.KTypeProjection
                val variance = projection.variance
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val text = type.toString()
                    when (variance.ordinal) {
                        0 -> text
                        1 -> "in $text"
                        2 -> "out $text"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> null
        }
    }
}
