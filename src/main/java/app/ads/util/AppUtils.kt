/*
 * Static helpers for fragments and views: toasts, Navigation calls, back-press callbacks,
 * analytics logging, ad display through a shared AdManager, gallery permissions, file paths,
 * font-family XML parsing and ConstraintLayout chain solving. Most fragment helpers first check
 * the fragment's context or activity and do nothing if the fragment is detached, and the
 * navigation helpers print and swallow any exception. The font parser works as a pipeline: it uses
 * skipElement to step over nested elements and readBase64Arrays to turn certificate resources into
 * byte arrays. The ad helpers create AdManager.instance on first use and reuse it afterwards. The
 * last few methods only forward to the helpers above them.
 */
package app.ads.util

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.veltelix.ads.NativeAdView
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.model.SlideDirection
import com.evnelia.drawing.animation.model.SlideType
import com.google.android.gms.ads.AdError
import com.google.android.material.appbar.MaterialToolbar

import app.slide.BackPressCallback
import app.slide.FragmentAction as FragmentActionCallback
import app.slide.PermissionDialogs
import app.slide.SlideAnimationListener
import app.ads.AdCallback
import app.ads.AdManager
import ads.TaskRunnable
import adutils.AdUtilsHelper
import analytics.EventLogger
import base.BaseBindingFragment
import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry as FontFamilyEntry
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry as FontFileEntry
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry as FontFilesEntry
import androidx.core.content.res.FontResourcesParserCompat.ProviderResourceEntry
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.constraintlayout.core.widgets.ConstraintWidget as LayoutWidget
import androidx.constraintlayout.core.widgets.ConstraintAnchor as WidgetAnchor
import androidx.constraintlayout.core.widgets.ChainHead as WidgetChain
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer as WidgetContainer
import androidx.constraintlayout.core.widgets.*
import androidx.constraintlayout.core.constantValue
import app.ads.util.PermissionRequestBuilder
import app.ads.util.PermissionRequestBuilder as PermissionStarter
import androidx.core.provider.FontRequest
import androidx.savedstate.SavedStateRegistryOwner
import androidx.constraintlayout.core.LinearSystem as EquationSystem
import androidx.constraintlayout.core.SolverVariable as EquationVariable
import androidx.core.R.styleable
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkGenerationalId
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

public abstract class AppUtils {
    public abstract fun provideData(): Any

    public companion object {
        @JvmField
        public var defaultIndex: Int = -1
        /**
         * Shared, process-wide flag. Once a pre-29 device throws NoSuchMethodError from
         * suppressLayout, it stays false, so later calls skip the attempt.
         */
        @JvmField
        public var useLegacyLayoutSuppress: Boolean = true
        public const val NONE: Int = 0

        /**
         * Shows the "available in next version" text as a short toast. If the fragment has no
         * context (it is detached), nothing happens.
         */
        @JvmStatic
        public fun showFeatureUnavailableToast(fragment: BaseBindingFragment<*>) {
            fragment.context?.let { context ->
                Toast.makeText(context, fragment.getString(R.string.feature_available_in_next_version_text), Toast.LENGTH_SHORT).show()
            }
        }
        /**
         * Same pattern as the toast above, with the generic error text. A detached fragment shows
         * nothing.
         */
        @JvmStatic
        public fun showErrorToast(fragment: Fragment) {
            fragment.context?.let { context ->
                Toast.makeText(context, fragment.getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show()
            }
        }
        /**
         * Precondition: the parser sits on the START_TAG of the element to skip. The depth starts
         * at 1 for that tag and goes up on nested starts and down on ends, so the loop returns
         * right after the matching END_TAG. Example: for <a><b/></a> starting at a, b's start
         * makes depth 2, b's end makes 1 and a's end makes 0. Text and other events leave the
         * depth unchanged.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        public fun skipElement(parser: XmlResourceParser) {
            var depth = 1
            while (depth > 0) {
                when (parser.next()) {
                    XmlPullParser.END_TAG -> {
                        depth--
                    }
                    XmlPullParser.START_TAG -> {
                        depth++
                    }
                }
            }
        }
        /**
         * Starts a 400 ms TranslateAnimation that moves the view fully in or out along one axis.
         * The distance is the view's size plus its window position, or plus the display size in
         * some cases. Worked HIDE/UP example: a view at y=200 with height 100 moves from 0 to
         * -300, which puts its bottom edge at the window top. SHOW cases start at the off-screen
         * offset and end at 0, so the view ends at its laid-out position.
         */
        @JvmStatic
        public fun slideView(view: View, slideDirection: SlideDirection, slideType: SlideType) {
            // Filled with the view's x and y in the window. Index 0 is used for horizontal slides
            // and index 1 for vertical ones.
            val startingConstraint = IntArray(2)
            view.getLocationInWindow(startingConstraint)
            // Covers hiding toward right/down and showing from left/up. Here the view's own
            // position would not give a large enough offset, so the full display width and height
            // are used instead. Example: HIDE/RIGHT with width 300 on a 1080 px display ends at x
            // offset 1380.
            if ((slideType == SlideType.HIDE && (slideDirection == SlideDirection.RIGHT || slideDirection == SlideDirection.DOWN)) || (slideType == SlideType.SHOW && (slideDirection == SlideDirection.LEFT || slideDirection == SlideDirection.UP))) {
                // The metrics are read from the default display of the "window" system service.
                val size = DisplayMetrics()
                (view.context.getSystemService("window") as WindowManager).defaultDisplay.getMetrics(size)
                startingConstraint[0] = size.widthPixels
                startingConstraint[1] = size.heightPixels
            }
            var finishingX = 0f
            var finishingX2 = 0f
            var finishingY = 0f
            var finishingY2 = 0f
            when (slideDirection) {
                SlideDirection.UP -> {
                    finishingY2 = if (slideType == SlideType.HIDE) 0f else (view.height + startingConstraint[1]).toFloat()
                    finishingY = if (slideType == SlideType.HIDE) (view.height + startingConstraint[1]).toFloat() * -1 else 0f
                }
                SlideDirection.DOWN -> {
                    finishingY2 = if (slideType == SlideType.HIDE) 0f else (view.height + startingConstraint[1]).toFloat() * -1
                    finishingY = if (slideType == SlideType.HIDE) (view.height + startingConstraint[1]).toFloat() * 1 else 0f
                }
                SlideDirection.LEFT -> {
                    finishingX2 = if (slideType == SlideType.HIDE) 0f else (view.width + startingConstraint[0]).toFloat() * 1
                    finishingX = if (slideType == SlideType.HIDE) (view.width + startingConstraint[0]).toFloat() * -1 else 0f
                }
                SlideDirection.RIGHT -> {
                    finishingX2 = if (slideType == SlideType.HIDE) 0f else (view.width + startingConstraint[0]).toFloat() * -1
                    finishingX = (if (slideType == SlideType.HIDE) (view.width + startingConstraint[0]) else 0).toFloat()
                }
            }
            // The arguments are fromX, toX, fromY, toY. The "2" variables are the start deltas and
            // the others are the end deltas, and the axis not being slid stays at 0 to 0.
            val slideAnimation = TranslateAnimation(finishingX2, finishingX, finishingY2, finishingY)
            slideAnimation.duration = 400
            slideAnimation.setAnimationListener(SlideAnimationListener(slideType, view, null))
            view.startAnimation(slideAnimation)
        }
        /**
         * On API 29 and newer, suppressLayout is called directly. On older versions it is tried
         * only while useLegacyLayoutSuppress is true, and a NoSuchMethodError turns that flag off
         * for every later call.
         */
        @JvmStatic
        public fun setLayoutSuppressed(layout: ViewGroup, suppressed: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                layout.suppressLayout(suppressed)
            } else if (useLegacyLayoutSuppress) {
                try {
                    layout.suppressLayout(suppressed)
                } catch (e: NoSuchMethodError) {
                    useLegacyLayoutSuppress = false
                }
            }
        }
        /**
         * Only runs when the fragment has an activity. It first writes the event to logcat at
         * error level with tag "TAG::", then passes it to a new EventLogger for that activity.
         * Example: name "open" with params {a=1} logs "open / params = {a=1}", and null params log
         * just "open".
         */
        @JvmStatic
        public fun logEvent(fragment: Fragment, eventName: String, params: Map<String, Any?>? = null, autoLog: Boolean = false) {
            fragment.activity?.let { activity ->
                Log.e("TAG::", eventName + (params?.toString()?.let { " / params = $it" } ?: ""))
                EventLogger(activity).logEvent(eventName, params, autoLog)
            }
        }
        /**
         * Returns the first failing check, or null when both IDs are non-empty. TextUtils.isEmpty
         * treats null and "" alike. The ad unit ID is checked before the placement ID, so if both
         * are missing, only the ad unit error comes back. Both errors use code 101 and are logged
         * at error level before being returned.
         */
        @JvmStatic
        public fun checkAdIds(adUnitId: String?, placementId: String?): AdError? {
            if (TextUtils.isEmpty(adUnitId)) {
                val adError = AdError(101, "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI.", "com.google.ads.mediation.mintegral")
                Log.e("f", adError.toString())
                return adError
            }
            if (TextUtils.isEmpty(placementId)) {
                val adError = AdError(101, "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI.", "com.google.ads.mediation.mintegral")
                Log.e("f", adError.toString())
                return adError
            }
            return null
        }
        /**
         * Runs the two checks of checkAdIds first and returns their error unchanged. Only if both
         * pass does it test the bidding value, which gives code 103 and is logged at warn level.
         * The overall order is ad unit, placement, then waterfall.
         */
        @JvmStatic
        public fun checkBiddingIds(adUnitId: String?, placementId: String?, waterfallId: String?): AdError? {
            val adError2 = checkAdIds(adUnitId, placementId)
            if (adError2 != null) {
                return adError2
            }
            if (TextUtils.isEmpty(waterfallId)) {
                val adError = AdError(103, "Missing or invalid Mintegral bidding signal in this ad request.", "com.google.ads.mediation.mintegral")
                Log.w("f", adError.toString())
                return adError
            }
            return null
        }
        /**
         * Assumes min <= max. If min > max, a value below min returns min because that test runs
         * first. Examples: clamp(5, 0, 3) returns 3, clamp(-1, 0, 3) returns 0, and clamp(2, 0, 3)
         * returns 2.
         */
        @JvmStatic
        public fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }
        /**
         * Returns 0 when the context has no resources. Otherwise it uses the display metrics of
         * those resources, so the result follows the screen density.
         */
        @JvmStatic
        public fun dpToPx(context: Context, dp: Float): Int {
            val resources = context.resources ?: return 0
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The scaled value is rounded to the nearest
            // pixel. Example: density 3 and 10 dp gives 30.
            return (TypedValue.applyDimension(1, dp, resources.displayMetrics) + 0.5f).toInt()
        }
        /**
         * Copies only the id and generation of the WorkSpec into a new WorkGenerationalId. No
         * other field of the spec is carried over.
         */
        @JvmStatic
        public fun copyAsSnapshot(source: WorkSpec): WorkGenerationalId {
            return WorkGenerationalId(source.id, source.generation)
        }
        /**
         * Finds the toolbar with id toolbar inside the fragment's view and makes a navigation
         * click run the action. If the view does not exist yet or has no such toolbar, the safe
         * calls make this do nothing.
         */
        @JvmStatic
        public fun setToolbarNavigationAction(fragment: Fragment, action: Runnable) {
            fragment.view?.findViewById<MaterialToolbar>(R.id.toolbar)?.setNavigationOnClickListener { action.run() }
        }
        /**
         * Uses GONE, so the view also gives up its layout space.
         */
        @JvmStatic
        public fun hideView(view: View) {
            view.visibility = View.GONE
        }
        /**
         * Navigates with event as the action or destination id, the bundle as arguments and
         * default NavOptions. It only runs when the fragment has an activity. Every exception is
         * printed and swallowed, so a bad id or a missing NavController leaves the screen as it
         * is, with no error for the caller.
         */
        @JvmStatic
        public fun sendAppEvent(fragment: Fragment, event: Int, data: Bundle?) {
            if (fragment.activity != null) {
                try {
                    val activity = fragment.requireActivity()
                    NavHostFragment.findNavController(fragment).navigate(event, data, NavOptions.Builder().build())
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        /**
         * Registers the runnable for system back presses on the fragment's activity. The
         * registration is tied to viewLifecycleOwner, so it ends when the fragment's view is
         * destroyed. viewLifecycleOwner throws IllegalStateException if the view does not exist,
         * so call this after the view is created.
         */
        @JvmStatic
        public fun addBackPressCallback(fragment: Fragment, callback: Runnable) {
            val lifecycleOwner = fragment.activity
            if (lifecycleOwner != null) {
                val backPressedDispatcher = lifecycleOwner.onBackPressedDispatcher
                if (backPressedDispatcher != null) {
                    val lifecycleOwner2 = fragment.viewLifecycleOwner
                    backPressedDispatcher.addCallback(lifecycleOwner2, BackPressCallback(callback, 0))
                }
            }
        }
        /**
         * Reads a font-family resource. If authority, package and query are all set, it returns a
         * ProviderResourceEntry: strategy defaults to 1, timeout to 500 and certificates come from
         * readBase64Arrays. Otherwise it gathers each font child into a FontFilesEntry. It returns
         * null when no font child was found. The parser ends on the closing tag of font-family.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        public fun parseFontFamily(parser: XmlResourceParser, resources: Resources): FontFamilyEntry? {
            // Skips leading events such as the document start until the first start tag. If the
            // document ends before one is found, it throws.
            var initialType: Int
            do {
                initialType = parser.next()
            } while (initialType != XmlPullParser.START_TAG && initialType != XmlPullParser.END_DOCUMENT)
            if (initialType != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            // require throws XmlPullParserException unless the current event is a START_TAG named
            // font-family.
            parser.require(XmlPullParser.START_TAG, null, "font-family")
            if (parser.name == "font-family") {
                val obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), styleable.FontFamily)
                val authority = obtainAttributes.getString(0)
                val providerPackage = obtainAttributes.getString(4)
                val query = obtainAttributes.getString(5)
                val certs = obtainAttributes.getResourceId(1, 0)
                val strategy = obtainAttributes.getInteger(2, 1)
                val timeoutMs = obtainAttributes.getInteger(3, 500)
                val systemFont = obtainAttributes.getString(6)
                // All attributes are read into locals before the TypedArray is recycled, because
                // it must not be used afterwards.
                obtainAttributes.recycle()
                if (authority != null && providerPackage != null && query != null) {
                    // In provider mode, child elements are not used. Each one is skipped until
                    // font-family's own end tag is reached.
                    while (parser.next() != XmlPullParser.END_TAG) {
                        skipElement(parser)
                    }
                    val certs2 = readBase64Arrays(resources, certs)
                    return ProviderResourceEntry(FontRequest(authority, providerPackage, query, certs2), null, strategy, timeoutMs, systemFont)
                }
                val fonts = ArrayList<FontFileEntry>()
                while (parser.next() != XmlPullParser.END_TAG) {
                    // Events other than start tags, such as text between fonts, are passed over.
                    if (parser.eventType != XmlPullParser.START_TAG) {
                        continue
                    }
                    if (parser.name == "font") {
                        val fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), styleable.FontFamilyFont)
                        // For each font value, the index tested with hasValue is preferred when
                        // present, and the other index is the fallback. Weight defaults to 400.
                        // Italic is true only when the stored value is 1.
                        val weight = fontAttributes.getInt(if (fontAttributes.hasValue(8)) 8 else 1, 400)
                        val italic = 1 == fontAttributes.getInt(if (fontAttributes.hasValue(6)) 6 else 2, 0)
                        val ttcIndexAttr = if (fontAttributes.hasValue(9)) 9 else 3
                        val variationSettingsAttr = if (fontAttributes.hasValue(7)) 7 else 4
                        val variationSettings = fontAttributes.getString(variationSettingsAttr)
                        val ttcIndex = fontAttributes.getInt(ttcIndexAttr, 0)
                        val fontAttr = if (fontAttributes.hasValue(5)) 5 else 0
                        val resId = fontAttributes.getResourceId(fontAttr, 0)
                        val filePath = fontAttributes.getString(fontAttr)
                        fontAttributes.recycle()
                        // Skips anything nested inside this font element, so the outer loop
                        // resumes after its end tag.
                        while (parser.next() != XmlPullParser.END_TAG) {
                            skipElement(parser)
                        }
                        fonts.add(FontFileEntry(filePath, weight, italic, variationSettings, ttcIndex, resId))
                        continue
                    }
                    // Child elements with other names are skipped whole, including their nested
                    // content.
                    skipElement(parser)
                }
                if (!fonts.isEmpty()) {
                    return FontFilesEntry(fonts.toTypedArray())
                }
            } else {
                skipElement(parser)
            }
            return null
        }
        /**
         * Asks the fragment's NavController to go up one level. It only runs when an activity is
         * present, and every exception is printed and swallowed.
         */
        @JvmStatic
        public fun navigateUp(fragment: Fragment) {
            if (fragment.activity != null) {
                try {
                    NavHostFragment.findNavController(fragment).navigateUp()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        @JvmStatic
        public fun popToMainFragment(fragment: Fragment) {
            if (fragment.activity != null) {
                try {
                    // findNavController throws IllegalStateException when the fragment is not
                    // hosted by a navigation host. That exception, like any other here, is only
                    // printed. The third argument false means the popped entries' state is not
                    // saved.
                    val controller = NavHostFragment.findNavController(fragment)
                    // popBackStack keeps mainFragment itself (the second argument is false).
                    controller.popBackStack(R.id.mainFragment, false, false)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        /**
         * Returns one list of decoded byte arrays per certificate set. ID_NULL and an empty array
         * both give an empty list. The TypedArray is recycled in the finally block even on the
         * early return. A Base64.decode failure still propagates to the caller after recycling.
         */
        @JvmStatic
        public fun readBase64Arrays(resources: Resources, id: Int): List<List<ByteArray>> {
            if (id == Resources.ID_NULL) {
                return emptyList()
            }
            val typedArray = resources.obtainTypedArray(id)
            val result = arrayListOf<List<ByteArray>>()
            try {
                if (typedArray.length() == 0) {
                    return emptyList()
                }
                // Type 1 means the entries reference further string arrays
                if (typedArray.getType(0) == TypedValue.TYPE_REFERENCE) {
                    for (i in 0 until typedArray.length()) {
                        val resourceId = typedArray.getResourceId(i, 0)
                        if (resourceId != 0) {
                            val rawArray = resources.getStringArray(resourceId)
                            val byteArray = arrayListOf<ByteArray>()
                            for (rawCert in rawArray) {
                                byteArray.add(Base64.decode(rawCert, Base64.DEFAULT))
                            }
                            result.add(byteArray)
                        }
                    }
                } else {
                    // Flat case: the resource itself is one string array, so the result holds a
                    // single list.
                    val rawArray = resources.getStringArray(id)
                    val byteArray = arrayListOf<ByteArray>()
                    for (rawCert in rawArray) {
                        byteArray.add(Base64.decode(rawCert, Base64.DEFAULT))
                    }
                    result.add(byteArray)
                }
            } finally {
                typedArray.recycle()
            }
            return result
        }
        /**
         * Picks READ_EXTERNAL_STORAGE below TIRAMISU and READ_MEDIA_IMAGES from TIRAMISU on. It
         * logs the dialog-show event first, then sets the dialog and never-ask-again handlers on
         * the builder before request is called, so they are in place for the request. The caller's
         * runnable goes to the request wrapped in FragmentActionCallback.
         */
        @JvmStatic
        public fun requestGalleryPermission(fragment: BaseBindingFragment<*>, callback: Runnable) {
            val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) listOf("android.permission.READ_EXTERNAL_STORAGE") else listOf("android.permission.READ_MEDIA_IMAGES")
            logEvent(fragment, "dialog_grant_gallery_show")
            PermissionStarter(fragment).permissions(permissions).also {
                it.dialogCallback = PermissionDialogs(4, fragment)
                it.neverAskAgainCallback = PermissionDialogs(5, fragment)
                it.request(FragmentActionCallback(fragment, callback, 2))
            }
        }
        /**
         * Checks the same permission that requestGalleryPermission asks for on this SDK level, and
         * returns true only when checkPermission returns 0. Precondition: MainApplication.instance
         * is set, or the !! throws NullPointerException.
         */
        @JvmStatic
        public fun hasStoragePermission(): Boolean {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) PermissionRequestBuilder.checkPermission(MainApplication.instance!!, "android.permission.READ_EXTERNAL_STORAGE") == 0 else PermissionRequestBuilder.checkPermission(MainApplication.instance!!, "android.permission.READ_MEDIA_IMAGES") == 0
        }
        // Adds the constraints of every chain of the container in the given orientation to the system
        @JvmStatic
        public fun applyConstraintChain(widget: WidgetContainer, system: EquationSystem, chainList: ArrayList<LayoutWidget>?, type: Int) {
            // Type 0 selects the horizontal chains with begin and end anchors at indexes 0 and 1.
            // Any other value selects the vertical chains with indexes 2 and 3. Only the first
            // count entries of the chain array are processed.
            val count: Int
            val chains: Array<WidgetChain>
            val offset: Int
            if (type == 0) {
                count = widget.horizontalChainCount
                chains = widget.horizontalChains
                offset = 0
            } else {
                count = widget.verticalChainCount
                chains = widget.verticalChains
                offset = 2
            }
            for (i in 0 until count) {
                val chain = chains[i]
                val first: LayoutWidget = chain.first
                // This pass runs once per chain: the chain is marked initialized right after, and
                // later calls reuse the counts, links and weights gathered here.
                if (!chain.initialized) {
                    // Walks the chain once to collect its visible and match-constraint widgets
                    val orientation = chain.orientation
                    // index is the begin anchor for the chain's orientation, and index + 1 is its
                    // end anchor.
                    var index = orientation * 2
                    var widget2: LayoutWidget = first
                    var previous: LayoutWidget = widget2
                    var done = false
                    while (!done) {
                        // widgetsCount counts every widget walked, including those with visibility
                        // 8. The spread modes compare this count with matchConstraintsCount.
                        chain.widgetsCount++
                        widget2.nextChainWidget[orientation] = null
                        widget2.nextMatchConstraintWidget[orientation] = null
                        val anchors = widget2.anchors
                        if (widget2.visibility != 8) {
                            widget2.prepareForChain(orientation)
                            anchors[index].getMargin()
                            anchors[index + 1].getMargin()
                            anchors[index].getMargin()
                            anchors[index + 1].getMargin()
                            // firstVisible is set once and lastVisible on every widget without
                            // visibility 8. So they are assigned together and are either both null
                            // or both set.
                            if (chain.firstVisible == null) {
                                chain.firstVisible = widget2
                            }
                            chain.lastVisible = widget2
                            val behaviour = widget2.dimensionBehaviours[orientation]
                            // Only widgets with dimension behaviour 3 are counted here. Match
                            // defaults 0, 2 and 3 add to matchConstraintsCount, and only positive
                            // weights add to the total weight.
                            if (behaviour == 3) {
                                val matchDefault = widget2.matchConstraintDefaults[orientation]
                                if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                    chain.matchConstraintsCount++
                                    val weight = widget2.weights[orientation]
                                    if (weight > 0f) {
                                        chain.addTotalWeight(weight)
                                    }
                                    // Only match defaults 0 and 3 enter weightedWidgets. A
                                    // negative weight marks the chain as having undefined weights,
                                    // and zero or more marks defined weights.
                                    if (widget2.visibility != 8 && behaviour == 3 && (matchDefault == 0 || matchDefault == 3)) {
                                        if (weight < 0f) {
                                            chain.hasUndefinedWeights = true
                                        } else {
                                            chain.hasDefinedWeights = true
                                        }
                                        if (chain.weightedWidgets == null) {
                                            chain.weightedWidgets = ArrayList()
                                        }
                                        chain.weightedWidgets.add(widget2)
                                    }
                                    // Links this widget after the previous counted one, forming a
                                    // list through nextMatchConstraintWidget that starts at
                                    // firstMatchConstraint.
                                    if (chain.firstMatchConstraint == null) {
                                        chain.firstMatchConstraint = widget2
                                    }
                                    val lastMatch = chain.lastMatchConstraint
                                    if (lastMatch != null) {
                                        lastMatch.nextMatchConstraintWidget[orientation] = widget2
                                    }
                                    chain.lastMatchConstraint = widget2
                                }
                                if (orientation == 0) {
                                    if (widget2.matchDefaultWidth == 0 && widget2.matchMinWidth == 0) {
                                        val maxWidth = widget2.matchMaxWidth
                                    }
                                } else if (widget2.matchDefaultHeight == 0 && widget2.matchMinHeight == 0) {
                                    val maxHeight = widget2.matchMaxHeight
                                }
                            }
                        }
                        // On the first step previous and widget2 are both the first widget, so no
                        // self-link is made.
                        if (previous !== widget2) {
                            previous.nextChainWidget[orientation] = widget2
                        }
                        // A widget belongs to the chain only if the links go both ways. Example:
                        // A's end targets B and B's begin targets A, so B follows A. If B's begin
                        // targets anything else, the chain ends at A.
                        val nextTarget = anchors[index + 1].target
                        var next: LayoutWidget?
                        if (nextTarget != null) {
                            next = nextTarget.owner
                            val backTarget = next.anchors[index].target
                            if (backTarget == null || backTarget.owner !== widget2) {
                                next = null
                            }
                        } else {
                            next = null
                        }
                        // With no next widget, widget2 stays on the final widget, so after the
                        // loop widget2 is the chain's last widget.
                        if (next == null) {
                            next = widget2
                            done = true
                        }
                        previous = widget2
                        widget2 = next
                    }
                    val firstVisible = chain.firstVisible
                    if (firstVisible != null) {
                        firstVisible.anchors[index].getMargin()
                    }
                    val lastVisible = chain.lastVisible
                    if (lastVisible != null) {
                        index++
                        lastVisible.anchors[index].getMargin()
                    }
                    // In a horizontal right-to-left chain the last widget is the head, otherwise
                    // the first one is. The head's style and bias are read below.
                    chain.setLast(widget2)
                    if (orientation == 0 && chain.isRtl) {
                        chain.setHead(widget2)
                    } else {
                        chain.setHead(first)
                    }
                    // Complex weights mean the chain mixes widgets with defined and undefined
                    // weights, and the weighted step below handles that case differently.
                    chain.hasComplexMatchWeights = chain.hasDefinedWeights && chain.hasUndefinedWeights
                }
                chain.initialized = true
                // A null chainList means every chain is applied. Otherwise only chains whose first
                // widget is in the list are applied.
                if (chainList == null || chainList.contains(first)) {
                    val last: LayoutWidget = chain.last
                    val firstVisible: LayoutWidget? = chain.firstVisible
                    var lastVisible: LayoutWidget? = chain.lastVisible
                    val head: LayoutWidget = chain.head
                    var totalWeights = chain.totalWeight
                    val isWrapContent = widget.dimensionBehaviours[type] == 2
                    val isChainSpread: Boolean
                    val isChainSpreadInside: Boolean
                    val isChainPacked: Boolean
                    if (type == 0) {
                        val style = head.horizontalChainStyle
                        isChainSpread = style == 0
                        isChainSpreadInside = style == 1
                        isChainPacked = style == 2
                    } else {
                        val style = head.verticalChainStyle
                        isChainSpread = style == 0
                        isChainSpreadInside = style == 1
                        isChainPacked = style == 2
                    }
                    // Walks the chain by the same two-way anchor links. For each widget it adds
                    // the begin constraints and, for wrap-content containers, keeps the widget
                    // inside the container's begin edge.
                    var current: LayoutWidget = first
                    var done = false
                    val containerAnchors = widget.anchors
                    while (!done) {
                        val begin = current.anchors[offset]
                        // The base strength is 1 for packed chains and 4 otherwise. Packed widgets
                        // after the first visible one are raised to 8.
                        var strength = if (isChainPacked) 1 else 4
                        var margin = begin.getMargin()
                        val behaviours = current.dimensionBehaviours
                        val isSpreadMatch = behaviours[type] == 3 && current.matchConstraintDefaults[type] == 0
                        val beginTarget = begin.target
                        // After the first widget, the gap is the sum of both touching margins.
                        // Example: a previous end margin of 8 and this begin margin of 4 give 12.
                        if (beginTarget != null && current !== first) {
                            margin = beginTarget.getMargin() + margin
                        }
                        if (isChainPacked && current !== first && current !== firstVisible) {
                            strength = 8
                        }
                        val beginTarget2 = begin.target
                        if (beginTarget2 != null) {
                            // The begin must be at least margin past its target. This is strength
                            // 6 for the first visible widget and 8 for the rest.
                            if (current === firstVisible) {
                                system.addGreaterThan(begin.solverVariable, beginTarget2.solverVariable, margin, 6)
                            } else {
                                system.addGreaterThan(begin.solverVariable, beginTarget2.solverVariable, margin, 8)
                            }
                            if (isSpreadMatch && !isChainPacked) {
                                strength = 5
                            }
                            // The equality strength becomes 5 for match-spread widgets in
                            // non-packed chains, and for a packed chain's first visible widget in
                            // a barrier.
                            val finalStrength = if (current === firstVisible && isChainPacked && current.isInBarrier[type]) 5 else strength
                            system.addEquality(begin.solverVariable, begin.target.solverVariable, margin, finalStrength)
                        }
                        val currentAnchors = current.anchors
                        // When the container wraps its content, each visible match-behaviour
                        // widget gets end >= begin, and every widget's begin stays at or after the
                        // container's begin.
                        if (isWrapContent) {
                            if (current.visibility != 8 && behaviours[type] == 3) {
                                system.addGreaterThan(currentAnchors[offset + 1].solverVariable, currentAnchors[offset].solverVariable, 0, 5)
                            }
                            system.addGreaterThan(currentAnchors[offset].solverVariable, containerAnchors[offset].solverVariable, 0, 8)
                        }
                        val endTarget = currentAnchors[offset + 1].target
                        var nextWidget: LayoutWidget?
                        if (endTarget != null) {
                            nextWidget = endTarget.owner
                            val backTarget = nextWidget.anchors[offset].target
                            if (backTarget == null || backTarget.owner !== current) {
                                nextWidget = null
                            }
                        } else {
                            nextWidget = null
                        }
                        if (nextWidget != null) {
                            current = nextWidget
                        } else {
                            done = true
                        }
                    }
                    // Ties the last visible widget's end to the last widget's end target.
                    // Depending on the case this is an equality of strength 5 (match-spread ending
                    // on the container) or 4 (packed ending on the container). An upper bound of
                    // strength 6 is then added for every case.
                    if (lastVisible != null) {
                        val lastAnchors = last.anchors
                        val endIndex = offset + 1
                        if (lastAnchors[endIndex].target != null) {
                            val end = lastVisible.anchors[endIndex]
                            if (lastVisible.dimensionBehaviours[type] == 3 && lastVisible.matchConstraintDefaults[type] == 0 && !isChainPacked && end.target.owner === widget) {
                                system.addEquality(end.solverVariable, end.target.solverVariable, -end.getMargin(), 5)
                            } else if (isChainPacked) {
                                val endTarget = end.target
                                if (endTarget.owner === widget) {
                                    system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 4)
                                }
                            }
                            system.addLowerThan(end.solverVariable, last.anchors[endIndex].target.solverVariable, -end.getMargin(), 6)
                        }
                    }
                    // A wrap-content container must end at least the last widget's end margin
                    // after that widget's end.
                    if (isWrapContent) {
                        val endIndex = offset + 1
                        val containerEnd = containerAnchors[endIndex].solverVariable
                        val lastEnd = last.anchors[endIndex]
                        system.addGreaterThan(containerEnd, lastEnd.solverVariable, lastEnd.getMargin(), 8)
                    }
                    // Sizes of two or more weighted widgets are tied in pairs. If all weights are
                    // undefined, totalWeights becomes the match count and each weight counts as 1,
                    // giving equal shares. In mixed chains, undefined-weight widgets get a size-0
                    // equality of strength 4 and are left out of the ratios, and zero weights get
                    // a size-0 equality of strength 8.
                    val weighted = chain.weightedWidgets
                    if (weighted != null) {
                        val size = weighted.size
                        if (size > 1) {
                            if (chain.hasUndefinedWeights && !chain.hasComplexMatchWeights) {
                                totalWeights = chain.matchConstraintsCount.toFloat()
                            }
                            var lastMatch: LayoutWidget? = null
                            var lastWeight = 0f
                            for (j in 0 until size) {
                                val match = weighted[j]
                                var currentWeight = match.weights[type]
                                val matchAnchors = match.anchors
                                if (currentWeight < 0f) {
                                    if (chain.hasComplexMatchWeights) {
                                        system.addEquality(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, 4)
                                        continue
                                    }
                                    currentWeight = 1f
                                }
                                if (currentWeight == 0f) {
                                    system.addEquality(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, 8)
                                } else {
                                    if (lastMatch != null) {
                                        val lastAnchors = lastMatch.anchors
                                        val begin = lastAnchors[offset].solverVariable
                                        val endIndex = offset + 1
                                        val end = lastAnchors[endIndex].solverVariable
                                        val nextBegin = matchAnchors[offset].solverVariable
                                        val nextEnd = matchAnchors[endIndex].solverVariable
                                        // The row states prevEnd - prevBegin = (lastWeight /
                                        // currentWeight) * (nextEnd - nextBegin), because the two
                                        // totalWeights divisions cancel. Example: weights 2 then 1
                                        // make the previous widget twice as large. Equal weights
                                        // use the plain 1/-1 row.
                                        val row = system.createRow()
                                        row.constantValue = 0f
                                        if (totalWeights != 0f && lastWeight != currentWeight) {
                                            if (lastWeight == 0f) {
                                                row.variables.put(begin, 1f)
                                                row.variables.put(end, -1f)
                                            } else if (currentWeight == 0f) {
                                                row.variables.put(nextBegin, 1f)
                                                row.variables.put(nextEnd, -1f)
                                            } else {
                                                val ratio = lastWeight / totalWeights / (currentWeight / totalWeights)
                                                row.variables.put(begin, 1f)
                                                row.variables.put(end, -1f)
                                                row.variables.put(nextEnd, ratio)
                                                row.variables.put(nextBegin, -ratio)
                                            }
                                        } else {
                                            row.variables.put(begin, 1f)
                                            row.variables.put(end, -1f)
                                            row.variables.put(nextEnd, 1f)
                                            row.variables.put(nextBegin, -1f)
                                        }
                                        system.addConstraint(row)
                                    }
                                    lastWeight = currentWeight
                                    lastMatch = match
                                }
                            }
                        }
                    }
                    // For a single visible widget or a packed chain, the span from the first
                    // visible begin to the last visible end is centered at strength 7. It sits
                    // between the first widget's begin target and the last widget's end target,
                    // using the head's bias. If either target is missing, no centering is added.
                    if (firstVisible != null && (firstVisible === lastVisible || isChainPacked)) {
                        val begin = first.anchors[offset]
                        val lastAnchors = last.anchors
                        val endIndex = offset + 1
                        var end = lastAnchors[endIndex]
                        val beginTarget = begin.target
                        val beginVar: EquationVariable? = if (beginTarget != null) beginTarget.solverVariable else null
                        val endTarget = end.target
                        val endVar: EquationVariable? = if (endTarget != null) endTarget.solverVariable else null
                        val firstVisibleBegin = firstVisible.anchors[offset]
                        if (lastVisible != null) {
                            end = lastVisible.anchors[endIndex]
                        }
                        if (beginVar != null && endVar != null) {
                            val bias = if (type == 0) head.horizontalBias else head.verticalBias
                            val beginMargin = firstVisibleBegin.getMargin()
                            val endMargin = end.getMargin()
                            system.addCentering(firstVisibleBegin.solverVariable, beginVar, beginMargin, bias, endVar, end.solverVariable, endMargin, 7)
                        }
                    } else if (isChainSpread && firstVisible != null) {
                        val matchCount = chain.matchConstraintsCount
                        val applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount
                        var previousVisible: LayoutWidget = firstVisible
                        var item: LayoutWidget? = previousVisible
                        while (item != null) {
                            var next = item.nextChainWidget[type]
                            // Widgets with visibility 8 are skipped when looking for the next
                            // neighbour, so they take no part in the spacing.
                            while (next != null && next.visibility == 8) {
                                next = next.nextChainWidget[type]
                            }
                            if (next != null || item === lastVisible) {
                                val itemAnchors = item.anchors
                                val begin = itemAnchors[offset]
                                val beginVar: EquationVariable? = begin.solverVariable
                                val beginTarget = begin.target
                                var beginNext: EquationVariable? = if (beginTarget != null) beginTarget.solverVariable else null
                                if (previousVisible !== item) {
                                    beginNext = previousVisible.anchors[offset + 1].solverVariable
                                } else if (item === firstVisible) {
                                    val firstTarget = first.anchors[offset].target
                                    beginNext = if (firstTarget != null) firstTarget.solverVariable else null
                                }
                                val beginMargin = begin.getMargin()
                                val endIndex = offset + 1
                                var endMargin = itemAnchors[endIndex].getMargin()
                                val nextAnchor: WidgetAnchor?
                                val beginNextTarget: EquationVariable?
                                if (next != null) {
                                    nextAnchor = next.anchors[offset]
                                    beginNextTarget = nextAnchor.solverVariable
                                } else {
                                    nextAnchor = last.anchors[endIndex].target
                                    beginNextTarget = if (nextAnchor != null) nextAnchor.solverVariable else null
                                }
                                val endVar: EquationVariable? = itemAnchors[endIndex].solverVariable
                                if (nextAnchor != null) {
                                    endMargin = nextAnchor.getMargin() + endMargin
                                }
                                // Inside the chain the start gap adds the previous visible end
                                // margin and this widget's begin margin. At the chain's ends only
                                // the outer margin is used.
                                var startMargin = previousVisible.anchors[endIndex].getMargin() + beginMargin
                                if (beginVar != null && beginNext != null && beginNextTarget != null && endVar != null) {
                                    if (item === firstVisible) {
                                        startMargin = firstVisible.anchors[offset].getMargin()
                                    }
                                    if (item === lastVisible) {
                                        endMargin = lastVisible!!.anchors[endIndex].getMargin()
                                    }
                                    system.addCentering(beginVar, beginNext, startMargin, 0.5f, beginNextTarget, endVar, endMargin, if (applyFixedEquality) 8 else 5)
                                }
                            }
                            if (item.visibility != 8) {
                                previousVisible = item
                            }
                            item = next
                        }
                    } else if (isChainSpreadInside && firstVisible != null) {
                        val matchCount = chain.matchConstraintsCount
                        val applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount
                        var previousVisible: LayoutWidget = firstVisible
                        var item: LayoutWidget? = previousVisible
                        while (item != null) {
                            var next = item.nextChainWidget[type]
                            while (next != null && next.visibility == 8) {
                                next = next.nextChainWidget[type]
                            }
                            if (item !== firstVisible && item !== lastVisible && next != null) {
                                // When the next visible widget is the last one, next becomes null.
                                // That makes this the final centered widget and ends the walk.
                                if (next === lastVisible) {
                                    next = null
                                }
                                val itemAnchors = item.anchors
                                val begin = itemAnchors[offset]
                                val beginVar: EquationVariable? = begin.solverVariable
                                val previousAnchors = previousVisible.anchors
                                val endIndex = offset + 1
                                val beginNext: EquationVariable? = previousAnchors[endIndex].solverVariable
                                val beginMargin = begin.getMargin()
                                val endMargin = itemAnchors[endIndex].getMargin()
                                val nextAnchor: WidgetAnchor?
                                val beginNextTarget: EquationVariable?
                                val endVar: EquationVariable?
                                if (next != null) {
                                    nextAnchor = next.anchors[offset]
                                    beginNextTarget = nextAnchor.solverVariable
                                    val nextTarget = nextAnchor.target
                                    endVar = if (nextTarget != null) nextTarget.solverVariable else null
                                } else {
                                    nextAnchor = lastVisible!!.anchors[offset]
                                    beginNextTarget = if (nextAnchor != null) nextAnchor.solverVariable else null
                                    endVar = itemAnchors[endIndex].solverVariable
                                }
                                val totalEndMargin = if (nextAnchor != null) nextAnchor.getMargin() + endMargin else endMargin
                                val totalBeginMargin = previousAnchors[endIndex].getMargin() + beginMargin
                                // The strength is 8 when every walked widget is match-constraint,
                                // otherwise 4.
                                val strength = if (applyFixedEquality) 8 else 4
                                if (beginVar != null && beginNext != null && beginNextTarget != null && endVar != null) {
                                    system.addCentering(beginVar, beginNext, totalBeginMargin, 0.5f, beginNextTarget, endVar, totalEndMargin, strength)
                                }
                            }
                            if (item.visibility != 8) {
                                previousVisible = item
                            }
                            item = next
                        }
                        val firstBegin = firstVisible.anchors[offset]
                        val firstTarget = first.anchors[offset].target
                        // lastVisible is non-null here because it is set together with
                        // firstVisible, which this branch requires.
                        val lastAnchors = lastVisible!!.anchors
                        val endIndex = offset + 1
                        val lastEnd = lastAnchors[endIndex]
                        val lastTarget = last.anchors[endIndex].target
                        // With two or more visible widgets, the first visible begin is pinned to
                        // the chain's begin target and the last visible end to the end target. A
                        // lone visible widget is centered between both targets at 0.5 instead.
                        if (firstTarget != null) {
                            if (firstVisible !== lastVisible) {
                                system.addEquality(firstBegin.solverVariable, firstTarget.solverVariable, firstBegin.getMargin(), 5)
                            } else if (lastTarget != null) {
                                system.addCentering(firstBegin.solverVariable, firstTarget.solverVariable, firstBegin.getMargin(), 0.5f, lastEnd.solverVariable, lastTarget.solverVariable, lastEnd.getMargin(), 5)
                            }
                        }
                        if (lastTarget != null && firstVisible !== lastVisible) {
                            system.addEquality(lastEnd.solverVariable, lastTarget.solverVariable, -lastEnd.getMargin(), 5)
                        }
                    }
                    // For spread and spread-inside with at least two visible widgets, one more
                    // strength-5 centering spans from the first visible begin to the last visible
                    // end. When the last widget is hidden, the last widget's end target is used as
                    // the far bound.
                    if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible !== lastVisible) {
                        val firstAnchors = firstVisible.anchors
                        val begin = firstAnchors[offset]
                        if (lastVisible == null) {
                            lastVisible = firstVisible
                        }
                        val endIndex = offset + 1
                        val lastAnchors = lastVisible.anchors
                        var end = lastAnchors[endIndex]
                        val beginTarget = begin.target
                        val beginVar: EquationVariable? = if (beginTarget != null) beginTarget.solverVariable else null
                        val endTarget = end.target
                        var endVar: EquationVariable? = if (endTarget != null) endTarget.solverVariable else null
                        if (last !== lastVisible) {
                            var lastEndVariable: EquationVariable? = null
                            val lastTarget = last.anchors[endIndex].target
                            if (lastTarget != null) {
                                lastEndVariable = lastTarget.solverVariable
                            }
                            endVar = lastEndVariable
                        }
                        if (firstVisible === lastVisible) {
                            end = firstAnchors[endIndex]
                        }
                        if (beginVar != null && endVar != null) {
                            val beginMargin = begin.getMargin()
                            val endMargin = lastAnchors[endIndex].getMargin()
                            system.addCentering(begin.solverVariable, beginVar, beginMargin, 0.5f, endVar, end.solverVariable, endMargin, 5)
                        }
                    }
                }
            }
        }
        /**
         * Stores the owner in the view's tag under this id, so anything reading that tag id from
         * the view gets this owner.
         */
        @JvmStatic
        public fun setOnBackPressedDispatcherOwner(view: View, owner: OnBackPressedDispatcherOwner) {
            view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner)
        }
        /**
         * Same tag pattern, for the saved-state registry owner.
         */
        @JvmStatic
        public fun setSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner) {
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }
        @JvmStatic
        public fun showView(view: View) {
            view.visibility = View.VISIBLE
        }
        /**
         * Only runs when an activity is present. The scroller flag takes precedence: if it is
         * enabled, the native ad is bound and the banner layout is hidden. Otherwise an enabled
         * banner is loaded into the layout and the native view is hidden. If neither is enabled,
         * both views are hidden.
         */
        @JvmStatic
        public fun showNativeAd(fragment: Fragment, adUnitId: String, scrollerId: String, layout: LinearLayout, viewAd: NativeAdView) {
            fragment.activity?.let { context ->
                val isBannerEnabled = AdUtilsHelper.isAdEnabled(fragment.requireActivity(), adUnitId)
                val isNativeEnabled = AdUtilsHelper.isAdEnabled(fragment.requireActivity(), scrollerId)
                if (isNativeEnabled) {
                    bindNativeAd(fragment, viewAd, scrollerId)
                    layout.visibility = View.GONE
                } else if (isBannerEnabled) {
                    // AdManager is created on first use and then shared through AdManager.instance
                    // by all the ad helpers here.
                    if (AdManager.instance == null) AdManager.instance = AdManager(context)
                    AdManager.instance!!.loadBanner(context, layout, adUnitId, null)
                    viewAd.visibility = View.GONE
                } else {
                    viewAd.visibility = View.GONE
                    layout.visibility = View.GONE
                }
            }
        }
        /**
         * Takes a string resource id rather than text. A detached fragment shows nothing.
         */
        @JvmStatic
        public fun showToast(messageResId: Int, fragment: Fragment) {
            fragment.context?.let { context ->
                Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show()
            }
        }
        /**
         * Wraps the action and passes it as the completion task. AdManager.isRewarded decides
         * whether the id is shown as a rewarded or an interstitial ad. Both paths receive the same
         * task.
         */
        @JvmStatic
        public fun showRewardedAd(fragment: Fragment, adId: String, action: Runnable) {
            fragment.activity?.let { context ->
                val callback = AdCallback(action, 6)
                if (AdManager.instance == null) AdManager.instance = AdManager(context)
                val manager = AdManager.instance!!
                val task = TaskRunnable(callback, 1)
                if (AdManager.isRewarded(context, adId)) {
                    manager.getFullscreenAds().showRewarded(context, adId, true, task)
                } else {
                    manager.getFullscreenAds().showInterstitial(context, adId, true, task)
                }
            }
        }
        /**
         * Loads the native ad for the id into the given view through the shared AdManager. It does
         * nothing without an activity.
         */
        @JvmStatic
        public fun bindNativeAd(fragment: Fragment, viewAd: NativeAdView, adUnitId: String?) {
            fragment.activity?.let { context ->
                if (AdManager.instance == null) AdManager.instance = AdManager(context)
                AdManager.instance!!.loadNative(context, viewAd, adUnitId)
            }
        }
        /**
         * If the directory path is an existing regular file, that file is deleted first so the
         * directories can be created. The returned File only names the child; the child itself is
         * not created on disk.
         */
        @JvmStatic
        public fun createFileInDir(directoryPath: String, fileName: String): File {
            val parentDir = File(directoryPath)
            if (parentDir.isFile) {
                parentDir.delete()
            }
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }
            return File(parentDir, fileName)
        }
        /**
         * Prepares the directory the same way as createFileInDir and appends ".temp" to the name.
         * Example: ("/x", "a.png") gives /x/a.png.temp.
         */
        @JvmStatic
        public fun createTempFile(directoryPath: String, fileName: String): File {
            val parentDir = File(directoryPath)
            if (parentDir.isFile) {
                parentDir.delete()
            }
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }
            return File(parentDir, "$fileName.temp")
        }
        /**
         * Java's form of logEvent with default arguments (127 callers): params may be null; mask is
         * the Kotlin default-argument mask of the call and leaves autoLog off.
         */
        @JvmStatic
        public fun logEventWithDefaults(fragment: Fragment, eventName: String, params: Map<String, Any?>? = null, mask: Int = 0) {
            logEvent(fragment, eventName, params)
        }
        /** The form the Java callers write (Kotlin's default-argument bridge name). */
        @JvmStatic
        public fun `logEventWithDefaults$default`(fragment: Fragment, eventName: String, params: Map<String, Any?>?, mask: Int) {
            logEvent(fragment, eventName, params)
        }
        /**
         * The mask is not read, and autoLog keeps its default of false.
         */
        @JvmStatic
        public fun logEvent(fragment: Fragment, eventName: String, params: Map<String, Any?>?, mask: Int) {
            logEvent(fragment, eventName, params)
        }
        /**
         * Same as addBackPressCallback, including its need for an existing fragment view.
         */
        @JvmStatic
        public fun onBackPressed(fragment: Fragment, callback: Runnable) {
            addBackPressCallback(fragment, callback)
        }
        /**
         * Same as navigateUp, with exceptions swallowed.
         */
        @JvmStatic
        public fun navigateBack(fragment: Fragment) {
            navigateUp(fragment)
        }
        /**
         * Same as bindNativeAd.
         */
        @JvmStatic
        public fun loadNativeAd(fragment: Fragment, viewAd: NativeAdView, adUnitId: String?) {
            bindNativeAd(fragment, viewAd, adUnitId)
        }
    }
}
