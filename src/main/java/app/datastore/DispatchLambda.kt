/*
 * Builds one value on demand from target, with the integer kind choosing the branch of invoke that
 * runs and the type target is cast to. Each branch casts target for itself, so a kind paired with
 * the wrong target fails with ClassCastException only when invoked. Kinds 10 and 27 go through
 * buildList, kinds 14 and 16 through createCallback, and any kind not matched falls to the final
 * branch. The branches share no state beyond target, except kind 0, which records file paths in a
 * collection on ExportAnimationCoroutine guarded by its lock.
 */
package app.datastore

import androidx.lifecycle.h1_2
import androidx.lifecycle.v0_2
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment

import adconfig.ConfigProvider
import app.main.MainActivityDelegate
import app.model.ListMapper
import app.ui.adapter.BackgroundAdapter
import app.ui.adapter.CategoryListAdapter
import app.ui.adapter.ChooseBackgroundAdapter
import app.ui.adapter.AnimationPackAdapter2
import app.ui.adapter.ColorAdapter
import app.ui.adapter.OnboardingPagerAdapter
import app.ui.bucket.BucketAction
import app.ui.bucket.BucketFragment
import app.drawing.sheets.BucketSheet
import ui.dialog.ColorPickerDialog
import app.ui.home.AnimationPackFragment
import app.home.wiring.HomeFragmentReference as HomeAction
import app.ui.preview.PreviewArgs
import app.ui.shared.OwnerProducer
import app.ui.tool.ToolFragment
import app.viewmodel.SharedViewModel

import com.evnelia.drawing.animation.MainActivity
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ui.PreviewFragment
import com.evnelia.drawing.animation.ui.background.ChooseBackgroundFragment
import com.evnelia.drawing.animation.ui.home.HomeFragment

import gl.p1_2
import gl.q1_2
import gl.s1_2

import java.io.File
import java.util.Arrays

import kotlin.jvm.internal.Lambda

/**
 * Lazily produces one of several values; [kind] selects which one is built from [target].
 */
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Only kinds 14 and 16 reach here. Kind 14 wraps a BucketAction built from a BucketSheet with
     * selector 3, and kind 16 takes the else branch and passes a reference to
     * ColorPickerDialog.onClickColor.
     */
    fun createCallback() = when (kind) {
        14 -> ColorAdapter(BucketAction(target as BucketSheet, 3))
        else -> ColorAdapter((target as ColorPickerDialog)::onClickColor)
    }

    /**
     * Only kinds 10 and 27 reach here. Kind 10 gets the onboarding page list, and kind 27 takes
     * the else branch.
     */
    fun buildList(): List<*> = when (kind) {
        10 -> {
            val adapter = target as OnboardingPagerAdapter
            val activity = adapter.fragment.requireActivity()
            val config = ConfigProvider.of(activity).currentConfig()
            // A missing config, a missing placement map and a disabled placement are all handled
            // the same way, so the full native ad entry is dropped in each of those cases.
            val nativeAd = config?.placements?.get("native_full")
            if (nativeAd != null && nativeAd.enabled) {
                    ListMapper.all
                } else {
                    // The list is copied before the entry is removed, so the shared ListMapper.all
                    // is left unchanged; remove drops only the first matching entry.
                    val mutable = ListMapper.all.toMutableList()
                    mutable.remove(ListMapper.NATIVE_ADS_FULL)
                    mutable
                }
        }

        else -> {
            // Each upper bound of the type parameter is wrapped in p1_2 with a null second
            // argument, and the bounds keep their order.
            val typeParameter = target as q1_2
            val bounds = typeParameter.c.getUpperBounds()
            val projected = bounds.map { p1_2(it, null) }
            projected
        }
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val file = (target as ExportAnimationCoroutine).produceFile.invoke() as File
            val absolutePath = file.absolutePath

            // The check and the add happen under one lock, so two concurrent calls for the same
            // path cannot both pass the check.
            synchronized(ExportAnimationCoroutine.activeFilesLock) {
                val files = ExportAnimationCoroutine.activeFiles // Check if we have active Datastore

                // A path that is already registered makes check throw IllegalStateException with
                // this message, for example when a second store opens the same file.
                check(!files.contains(absolutePath)) {
                    "There are multiple DataStores active for the same file: $file. " +
                            "You should either maintain your DataStore as a singleton or confirm that " +
                            "there is no two DataStore's active on the same file (by confirming that " +
                            "the scope is cancelled)."
                }

                // This branch only records the path and never removes it.
                files.add(absolutePath)
            }
            file
        }

        1 -> v0_2.e(target as h1_2)
        2 -> {
            val source = target as v1.x_2
            v1.j0_2(source.a_5, source.u)
        }

        3 -> {
            val host = target as NavHostFragment
            // The context is null until the fragment is attached, so calling this earlier throws
            // IllegalStateException through error.
            val context = host.context
                ?: error("NavController cannot be created before the fragment is attached")
            val controller = v1.i0_2(context)

            // The listener in controller.r is passed to b on the previous host's lifecycle and to
            // a on this host's lifecycle, so it is not left registered with the old host.
            if (host != controller.n) {
                val previous = controller.n
                val listener = controller.r
                if (previous != null) {
                    previous.lifecycle?.b(listener)
                }
                controller.n = host
                host.lifecycle.a(listener)
            }

            val viewModelStore = host.viewModelStore
            if (controller.o != yf.e_2.i(viewModelStore)) {
                // If controller.g is not empty when a different store arrives, this throws instead
                // of replacing controller.o.
                check(controller.g.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                controller.o = yf.e_2.i(viewModelStore)
            }
            val navigators = controller.u
            navigators.a(x1.d_2(host.requireContext(), host.childFragmentManager))
            // When the host has no usable id (0 or -1), R.id.nav_host_fragment_container is used
            // as the container id.
            navigators.a(x1.l_2(host.requireContext(), host.childFragmentManager, if ((host.id != 0) && (host.id != -1)) host.id else R.id.nav_host_fragment_container))

            val navState = host.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
            if (navState != null) {
                navState.classLoader = context.classLoader
                controller.d = navState.getBundle("android-support-nav:controller:navigatorState")
                controller.e = navState.getParcelableArray("android-support-nav:controller:backStack")

                // controller.m is cleared before the saved states are restored, so entries from
                // earlier runs do not stay alongside the restored ones.
                controller.m.clear()
                val stackIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                val stackArgIds = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                if (stackIds != null && stackArgIds != null) {
                    var index = 0
                    // Ids are paired by position, so the string list must be at least as long as
                    // the int array. For example, ids [5, 7] with ["x", "y"] store 5→"x" and
                    // 7→"y", while a shorter string list throws IndexOutOfBoundsException.
                    for (destId in stackIds) {
                        val argId = stackArgIds[index++]
                        controller.l[destId] = argId
                    }
                }

                val keys = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                if (keys != null) {
                    for (id in keys) {
                        // Each saved key has its own array, which is copied in order into a deque;
                        // a key whose array is missing is skipped.
                        val buffer = navState.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                        if (buffer != null) {
                            val deque = ArrayDeque<NavBackStackEntryState>(buffer.size)
                            for (parcelable in buffer) {
                                deque.addLast(parcelable as NavBackStackEntryState)
                            }
                            controller.m[id] = deque
                        }
                    }
                }
                controller.f = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }

            // The controller is passed to c under the same key that was just read, so its state
            // can be saved under that key next time.
            host.savedStateRegistry.c("android-support-nav:fragment:navControllerState", i.g_2(controller, 3))

            val savedGraph = host.savedStateRegistry.a("android-support-nav:fragment:graphId")
            if (savedGraph != null) {
                // A saved graph id replaces host.e before the graph is chosen below.
                host.e = savedGraph.getInt("android-support-nav:fragment:graphId")
            }

            host.savedStateRegistry.c("android-support-nav:fragment:graphId", i.g_2(host, 4))

            // The saved or stored id is used first. The arguments are only read when that id is 0,
            // and if both are 0 no graph is set.
            val graphId = host.e
            if (graphId != 0) {
                val graph = (controller.B.value as v1.j0_2).b(graphId)
                controller.q(graph, null)
            } else {
                val args = host.arguments
                val id = if (args != null) args.getInt("android-support-nav:fragment:graphId") else 0
                val startArgs = if (args != null) args.getBundle("android-support-nav:fragment:startDestinationArgs") else null
                if (id != 0) {
                    val graphResolve = (controller.B.value as v1.j0_2).b(id)
                    controller.q(graphResolve, startArgs)
                }
            }
            controller
        }

        4 -> (target as r.d_2).q()
        5 -> {
            val builder = target as k2.g_2
            // The database file is placed under the no-backup directory only when a name is
            // present and builder.f is true. Otherwise builder.d is passed as given, even when it
            // is null.
            if (builder.d != null && builder.f) {
                val name = builder.c
                val workDatabase = builder.d
                val file = java.io.File(name.noBackupFilesDir, workDatabase)
                val wrappedFactory = k2.f_2(
                    builder.c,
                    file.absolutePath,
                    n.x_2(null, 8),
                    builder.e,
                    builder.g
                )
                wrappedFactory.setWriteAheadLoggingEnabled(builder.i)
                wrappedFactory
            } else {
                val inner = k2.f_2(
                    builder.c,
                    builder.d,
                    n.x_2(null, 8),
                    builder.e,
                    builder.g
                )
                inner.setWriteAheadLoggingEnabled(builder.i)
                inner
            }
        }

        // The result has the same length as the source array and every slot is null.
        6 -> arrayOfNulls<z2.c_2>((target as Array<qn.h_2>).size)
        7 -> (target as i6.c_2).getResources()
            .getDimensionPixelOffset(R.dimen.acp_thumb_stroke_width)

        8 -> x6.b_2(target as y6.a_2)
        9 -> MainActivityDelegate(target as MainActivity)
        10 -> buildList()
        // Reading argsLazy.value forces the lazy arguments on first use.
        11 -> (((target as PreviewFragment).argsLazy.value as PreviewArgs).payload)
        12 -> {
            val fragment = target as ChooseBackgroundFragment
            val dispatch = fragment::onBackgroundClicked
            ChooseBackgroundAdapter(dispatch)
        }

        13 -> {
            val fragment = target as BucketFragment
            val handler = BucketAction(fragment, 0)
            BackgroundAdapter(handler)
        }

        14 -> createCallback()
        15 -> {
            val fragment = target as ToolFragment
            val parent = fragment.getParentFragment()
            // A fragment without a parent fragment gets null instead of a shared model.
            if (parent == null) {
                null
            } else {
                // The model store comes from the owner that OwnerProducer returns, while the
                // creation extras and scope come from the parent itself.
                val ownerProducer = OwnerProducer(22, parent)
                val owner = ownerProducer.invoke() as h1_2
                val store = owner.getViewModelStore()
                val creationExtras = parent.getDefaultViewModelCreationExtras()
                val scope = bn.c_2.n(parent)
                dd.i0_2.c0(SharedViewModel::class, store, creationExtras, null, scope, null) as SharedViewModel
            }
        }

        16 -> createCallback()
        17 -> {
            val fragment = target as AnimationPackFragment
            val provider = AdItemHandler(fragment, 24)
            AnimationPackAdapter2(provider)
        }

        18 -> {
            val fragment = target as HomeFragment
            val backgroundProvider = HomeAction(fragment, 0)
            val handlerProvider = HomeAction(fragment, 1)
            CategoryListAdapter(backgroundProvider, handlerProvider)
        }

        19 -> ng.r_2(target as SourceHolder)
        20 -> {
            val snackbarLayout = target as qj.d_2
            // The runnable is only queued on the layout. This branch returns Unit right away,
            // before the runnable runs.
            snackbarLayout.post(qj.a_2(snackbarLayout, 3))
            Unit
        }

        // Inside kind 21 the inner check always takes the first branch, so target must be an
        // array.
        21 -> when (kind) {
            21 -> v2.h0_2.z(target as kotlin.Array<out Any>)
            else -> (target as Iterable<Any?>).iterator()
        }

        // Inside kind 22 the inner 21 branch never matches, so target is read as an Iterable and
        // its iterator is returned.
        22 -> when (kind) {
            21 -> v2.h0_2.z(target as kotlin.Array<out Any>)
            else -> (target as Iterable<Any?>).iterator()
        }

        23 -> s1_2.a((target as gl.g0_2).a())
        24 -> gl.j0_2(target as gl.k0_2)
        25 -> gl.l0_2(target as gl.m0_2)
        26 -> gl.n0_2(target as gl.o0_2)
        27 -> buildList()
        28 -> {
            // An empty map gives 0, and a null value throws NullPointerException through !!.
            var result = 0
            val payload = target as Map<*, *>
            for ((outerKey, value) in payload) {
                val identifier = outerKey as String
                // Arrays are hashed by their contents with Arrays.hashCode, so equal contents give
                // equal values, while other values use their own hashCode.
                val rendered = when (value) {
                    is kotlin.BooleanArray -> Arrays.hashCode(value)
                    is kotlin.CharArray -> Arrays.hashCode(value)
                    is kotlin.ByteArray -> Arrays.hashCode(value)
                    is kotlin.ShortArray -> Arrays.hashCode(value)
                    is kotlin.IntArray -> Arrays.hashCode(value)
                    is kotlin.FloatArray -> Arrays.hashCode(value)
                    is kotlin.LongArray -> Arrays.hashCode(value)
                    is kotlin.DoubleArray -> Arrays.hashCode(value)
                    is Array<*> -> Arrays.hashCode(value)
                    else -> value!!.hashCode()
                }
                // Each entry's value hash is XORed with 127 times its key's hash and then added to
                // the total, so the result does not depend on iteration order. For example, {"a"
                // to 5} gives 5 xor (97 × 127 = 12319) = 12314.
                result += rendered xor (identifier.hashCode() * 127)
            }
            result
        }

        else -> ((target as ml.b0_2).b0(jl.p_2.h) as pl.a0_2).i
    }
}
