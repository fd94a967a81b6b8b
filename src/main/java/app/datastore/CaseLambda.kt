package app.datastore

import android.view.View
import android.widget.RadioButton
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.actions.CaseObserver
import app.actions.CaseRunnable
import app.collection.ui.CollectionSortDialog
import app.collection.ui.SortOrderMapping
import app.databinding.DetailAnimationBinding
import app.databinding.GridListBinding
import app.databinding.InitProjectBinding
import app.databinding.ListPanelBinding
import app.databinding.SettingLanguageBinding
import app.databinding.TabPagerBinding
import app.di.ActivityStartup
import app.di.AppModules
import app.di.ExceptionLogger
import app.di.NetworkStateCallback
import app.drawing.sheets.BackgroundSheet
import app.drawing.sheets.BrushSheet
import app.drawing.sheets.BucketSheet
import app.drawing.sheets.ImageBottomSheet
import app.drawing.sheets.StickerBottomSheet
import app.home.HomeFragment
import app.imaging.loadImage
import app.model.LanguageList
import app.model.SelectableValue
import app.model.StickerItem
import app.home.wiring.AnimationCategoryFragment
import app.animation.drawing.ColorPickerSheet
import app.picker.ValueReceiver
import app.animation.screens.StickerChildFragment
import app.ui.adapter.BackgroundAdapter
import app.ui.adapter.ChooseBackgroundAdapter
import app.ui.adapter.GridItemAdapter
import app.ui.adapter.LanguageAdapter
import app.ui.adapter.StickerPagerAdapter
import ui.dialog.FpsDialog
import app.util.loadNativeAd
import app.util.logEvent
import app.util.navigateBack
import app.util.showInterstitialAd
import app.viewmodel.DrawViewModel
import app.viewmodel.FpsViewModel
import app.gallery.MainViewModel
import com.evnelia.drawing.animation.MainActivity
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.model.AnimationPack
import com.evnelia.drawing.animation.model.BackgroundModel
import com.evnelia.drawing.animation.model.LanguageApp
import com.evnelia.drawing.animation.model.SortOrder
import com.evnelia.drawing.animation.ui.DetailTemplateFragment
import com.evnelia.drawing.animation.ui.PreviewFragment
import com.evnelia.drawing.animation.ui.SplashFragment
import com.evnelia.drawing.animation.ui.background.ChooseBackgroundFragment
import com.evnelia.drawing.animation.ui.createanimation.DetailAnimationFragment
import com.evnelia.drawing.animation.ui.createproject.InitProjectFragment
import com.evnelia.drawing.animation.ui.language.SettingLanguageFragment
import ir.kotlin.kavehcolorpicker.KavehColorPicker
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Single-argument function whose behaviour is chosen by [caseId]; [target] is the captured object.
 */
@Suppress("UNCHECKED_CAST")
class CaseLambda(@JvmField val target: Any?, @JvmField val caseId: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Id 18 feeds the FPS view model. Every other id reaches here only as 23 and stores the value
     * as a SelectableValue whose flag is false.
     */
    fun onIntSelected(value: Int) {
        when (caseId) {
            18 -> ((target as FpsDialog).viewModelLazy.value as FpsViewModel).fps.value = value
            else -> (target as ColorPickerSheet).selection = SelectableValue(false, value)
        }
    }

    /**
     * Both branches defer the follow-up to a CaseRunnable handed to showInterstitialAd, so it runs
     * through the "full_home" ad call rather than at once.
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
                // The analytics event is logged before the ad call, so it is recorded whatever the
                // ad does.
                fragment.logEvent("home_select_animation", mapOf("category" to category, "animation" to title))
                fragment.showInterstitialAd("full_home", CaseRunnable(26, fragment, pack))
            }
        }
    }

    /**
     * Id 5 handles the MainActivity lifecycle flag. Id 9 handles the splash and acts only on true;
     * false is ignored.
     */
    fun onBooleanChanged(value: Boolean) {
        when (caseId) {
            5 -> if (value) {
                val activity = target as MainActivity
                val dispatcher = nn.i0_2.b
                // Coroutine failures in the startup job go to this handler instead of crashing the
                // activity.
                val handler = ExceptionLogger(0)
                dl.j0_2.I(k4.g_2.a(fd.b_2.E(dispatcher, handler)), null, ActivityStartup(activity, null), 3)
            } else {
                val activity = target as MainActivity
                try {
                    // unregisterNetworkCallback throws if the callback is not registered. The
                    // catch keeps a repeated or early false from crashing.
                    activity.connectivityManager?.unregisterNetworkCallback(
                        activity.networkCallbackLazy.value as NetworkStateCallback
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> if (value) {
                (target as SplashFragment).startNextScreen()
            }
        }
    }

    /**
     * Id 0 is the export store's completion. The other id, 4, settles a future from a coroutine's
     * outcome.
     */
    fun onCompletion(error: Throwable?) {
        when (caseId) {
            0 -> {
                if (error != null) {
                    (target as ExportAnimationCoroutine).state.value = FinalState(error)
                }
                // The path is released whether the job failed or not. The lock guards the
                // companion set shared by every instance.
                val store = target as ExportAnimationCoroutine
                synchronized(ExportAnimationCoroutine.activeFilesLock) {
                    ExportAnimationCoroutine.activeFiles.remove(store.file.absolutePath)
                }
            }
            else -> {
                val future = (target as androidx.work.m_2).c
                if (error == null) {
                    // A normal finish must already have completed the future; otherwise require
                    // throws IllegalArgumentException.
                    require(future.isDone)
                } else if (error is CancellationException) {
                    future.cancel(true)
                } else {
                    // Passes the wrapped cause when there is one, else the error itself.
                    future.j(error.cause ?: error)
                }
            }
        }
    }

    fun onListChanged(list: List<Nothing>) {
        when (caseId) {
            8 -> {
                val fragment = target as PreviewFragment
                try {
                    PreviewFragment.requireBinding(fragment).loadingView.visibility = View.GONE
                    val animationView = PreviewFragment.requireBinding(fragment).animationView
                    animationView.setListFrame(list)
                    PreviewFragment.requireBinding(fragment).animationView.play()
                } catch (e: Exception) {
                    PreviewFragment.requireBinding(fragment).loadingView.visibility = View.GONE
                    e.printStackTrace()
                    fragment.navigateBack()
                }
            }
            11 -> {
                val fragment = target as ChooseBackgroundFragment
                (fragment.adapterLazy.value as ChooseBackgroundAdapter).submitList(list)
            }
            12 -> {
                val sheet = target as BackgroundSheet
                (sheet.adapterLazy.value as BackgroundAdapter).submitList(list)
            }
            15 -> {
                val sheet = target as ImageBottomSheet
                val callback = v1.u_2(4, sheet, list)
                // The adapter is built around a callback that captures the same list, then it is
                // filled and attached to a 4-column grid.
                val adapter = GridItemAdapter(callback)
                sheet.adapter = adapter
                adapter.submitList(list)
                (sheet.binding!! as GridListBinding).recyclerView.adapter = sheet.adapter
                val binding = sheet.binding!! as GridListBinding
                binding.recyclerView.layoutManager = GridLayoutManager(sheet.context, 4)
            }
            16 -> {
                val sheet = target as StickerBottomSheet
                // The pager adapter is assigned before the tab link is made below, so the tabs see
                // pages that already exist.
                sheet.adapter = StickerPagerAdapter(sheet, list, sheet.stickerTarget)
                (sheet.binding!! as TabPagerBinding).viewPager.adapter = sheet.adapter
                val tabsBinding = sheet.binding!! as TabPagerBinding
                val pagerBinding = sheet.binding!! as TabPagerBinding
                val tabStrategy = androidx.core.app.h_2(sheet, 11)
                me.n_2(tabsBinding.tabLayout, pagerBinding.viewPager, tabStrategy).a()
            }
            // An empty frame list is ignored, leaving the loader visible. Safe calls skip the
            // update once the binding is null.
            20 -> if (list.isNotEmpty()) {
                val fragment = target as DetailAnimationFragment
                (fragment.binding as DetailAnimationBinding?)?.loadingView?.visibility = View.GONE
                (fragment.binding as DetailAnimationBinding?)?.animationView?.setListFrame(list)
                (fragment.binding as DetailAnimationBinding?)?.animationView?.play()
            }
            else -> {
                val fragment = target as AnimationCategoryFragment
                val binding = fragment.binding!! as ListPanelBinding
                // Posting defers the work until contentView's queue runs it on the UI thread,
                // after the current pass.
                binding.contentView.post(CaseRunnable(25, fragment, list))
            }
        }
    }

    override fun invoke(o: Any?): Any? {
        // Several ids share a handler: 0/4, 5/9, 7/24, 18/23, and 8/11/12/15/16/20/22 for lists.
        return when (caseId) {
            0 -> onCompletion(o as Throwable?)
            1 -> {
                // True when the entry's view has a transition name contained in the target
                // collection.
                val entry = o as Map.Entry<*, *>
                (target as Collection<String?>).contains(ViewCompat.getTransitionName(entry.value as View))
            }
            2 -> {
                val key = o as String
                val deepLink = target as v1.c0_2
                val pathArguments = deepLink.d
                val queryArguments = ArrayList<String>()
                for (param in (deepLink.h.value as Map<*, v1.z_2>).values) {
                    queryArguments.addAll(param.b)
                }
                val arguments = queryArguments + pathArguments
                // True only when the key is none of the listed names or the collected arguments.
                !((deepLink.k_3.value as List<String>) + arguments).contains(key)
            }
            3 -> {
                val entry = o as v1.n_2
                val navigator = target as x1.l_2
                CaseObserver(2, navigator, entry)
            }
            4 -> onCompletion(o as Throwable?)
            5 -> onBooleanChanged(o as Boolean)
            6 -> {
                val koinApplication = o as xo.a_2
                // The logger is installed first so the steps below can log.
                val logger = uo.a_2(0)
                val koin = koinApplication.a
                koin.e = logger
                val application = target as MainApplication
                if ((koin.e as cp.a_2).c(2)) {
                    val log = koin.e as cp.a_2
                    if (log.c(2)) {
                        log.b(2, "[init] declare Android Context")
                    }
                }
                val contextDeclaration = to.b_2(application, 0)
                val contextModule = dp.a_2(false)
                contextDeclaration.invoke(contextModule)
                koin.e(k4.g_2.U(contextModule), true)
                val modules = listOf(AppModules.appModule, AppModules.viewModelModule, si.c_2.a)
                val logsInfo = (koin.e as cp.a_2).c(2)
                val allowOverride = koinApplication.b
                if (logsInfo) {
                    val start = System.nanoTime()
                    koin.e(modules, allowOverride)
                    // Nanoseconds to milliseconds, e.g. 2,500,000 ns gives 2.5 ms.
                    val duration = (System.nanoTime() - start) / 1E06
                    val count = ((koin.b as ed.v_2).d as Map<*, *>).size
                    (koin.e as cp.a_2).b(2, "loaded $count definitions in $duration ms")
                } else {
                    koin.e(modules, allowOverride)
                }
                Unit
            }
            7 -> onAnimationPackSelected(o as AnimationPack)
            8 -> onListChanged(o as List<Nothing>)
            9 -> onBooleanChanged(o as Boolean)
            10 -> {
                val sticker = o as StickerItem
                val fragment = target as StickerChildFragment
                fragment.logEvent("sticker_select_item")
                // Ordinal 0 sends the URL to the drawing view model and 1 to the main one. Any
                // other ordinal sets neither but still refreshes the list.
                val ordinal = fragment.stickerTarget.ordinal
                val url = sticker.urlPath
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        (fragment.mainViewModelLazy.value as MainViewModel).stickerUrl.value = url
                    }
                } else {
                    (fragment.drawViewModelLazy.value as DrawViewModel).stickerUrl.value = url
                }
                // Rebuilds the items so that only the tapped sticker is marked. A null sticker
                // list submits null.
                val list = fragment.stickers?.map {
                    StickerItem(it.urlPath, it == sticker)
                }
                fragment.adapter?.submitList(list)
                Unit
            }
            11 -> onListChanged(o as List<Nothing>)
            12 -> onListChanged(o as List<Nothing>)
            13 -> {
                (target as BrushSheet).selection = o as SelectableValue
                Unit
            }
            14 -> {
                (target as BucketSheet).selection = o as SelectableValue
                Unit
            }
            15 -> onListChanged(o as List<Nothing>)
            16 -> onListChanged(o as List<Nothing>)
            17 -> {
                val order = o as SortOrder?
                val index = if (order == null) {
                    -1
                } else {
                    SortOrderMapping.`$SwitchMap$com$draw$drawing$animation$model$SortOrder`[order.ordinal]
                }
                when (index) {
                    1 -> ((target as CollectionSortDialog).binding!!.optionFirst as RadioButton).isChecked = true
                    2 -> ((target as CollectionSortDialog).binding!!.optionSecond as RadioButton).isChecked = true
                    3 -> ((target as CollectionSortDialog).binding!!.optionThird as RadioButton).isChecked = true
                    4 -> ((target as CollectionSortDialog).binding!!.optionFourth as RadioButton).isChecked = true
                }
                Unit
            }
            18 -> onIntSelected((o as Number).toInt())
            19 -> {
                val value = o as Int
                (target as ValueReceiver).receive(value)
                Unit
            }
            20 -> onListChanged(o as List<Nothing>)
            21 -> {
                val model = o as BackgroundModel
                val fragment = target as InitProjectFragment
                // The preview and backgroundLink are set from the same link so they stay in step.
                val preview = (fragment.binding!! as InitProjectBinding).imageViewBackgroundPreview
                preview.loadImage(model.link)
                fragment.backgroundLink = model.link
                Unit
            }
            22 -> onListChanged(o as List<Nothing>)
            23 -> onIntSelected((o as Number).toInt())
            24 -> onAnimationPackSelected(o as AnimationPack)
            25 -> {
                val language = o as LanguageApp
                val fragment = target as SettingLanguageFragment
                fragment.logEvent("language_select_language")
                fragment.selectedLanguageCode = language.languageCode
                val adapter = fragment.adapterLazy.value as LanguageAdapter
                val languages = LanguageList.languages.map {
                    // The first three fields are kept. Only the entry whose code matches the
                    // selection is flagged.
                    it.copy(
                        it.component1(),
                        it.component2(),
                        it.component3(),
                        fragment.selectedLanguageCode == it.languageCode
                    )
                }
                adapter.submitList(languages)
                // The flag is cleared after the first load, so the native ad is requested at most
                // once per fragment.
                if (fragment.shouldShowNativeAd) {
                    val nativeAdView = (fragment.binding!! as SettingLanguageBinding).nativeAdView
                    fragment.loadNativeAd(nativeAdView, "native_language")
                    fragment.shouldShowNativeAd = false
                }
                Unit
            }
            26 -> {
                val alpha = (o as Number).toFloat()
                val picker = target as KavehColorPicker
                // Alpha in 0..1 becomes 0..255 with truncation: 0.5 gives 127, 1.0 gives 255.
                picker.F = (255 * alpha).toInt()
                picker.f()
                Unit
            }
            // A collection that contains itself prints a marker instead of recursing without end.
            27 -> if (o === (target as lk.a_2)) "(this Collection)" else o.toString()
            28 -> {
                val projection = o as dl.b0_2
                val variance = projection.a
                // A null variance is rendered as the star projection.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.b
                    val text = (type as? kotlin.jvm.internal.d0_2)?.a(true) ?: type.toString()
                    // Ordinals 0, 1 and 2 give no modifier, "in" and "out"; any other throws.
                    when (variance.ordinal) {
                        0 -> text
                        1 -> "in $text"
                        2 -> "out $text"
                        else -> throw androidx.fragment.app.a0_2(0, 0)
                    }
                }
            }
            else -> {
                val descriptor = o as ml.c_2
                var result = false
                // True only when the kind is 1 and the container's key is in the map; every other
                // descriptor gives false.
                if (descriptor.getKind() == 1) {
                    val container = descriptor.i_4() as ml.f_2
                    if (ll.d_2.j.containsKey(nm.e_2.g(container))) {
                        result = true
                    }
                }
                result
            }
        }
    }
}
