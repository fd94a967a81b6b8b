/*
 * Exposes ConstraintLayout solver internals of ChainHead and ConstraintWidget as extension
 * properties, so that chain code outside the solver can read and update them. Most properties map
 * straight onto package-level fields, and setters write those fields directly. Array-typed
 * properties return the solver's live arrays, except dimensionBehaviours and isInBarrier, which
 * build new arrays on each read.
 */
package androidx.constraintlayout.core.widgets

/*
 * The solver's chain members under the names AppUtils.applyConstraintChain uses (that function
 * restates ConstraintLayout's chain step). Declared in the solver's package to reach its
 * package-level fields; the three private ChainHead fields are read by reflection.
 */

private fun chainField(name: String): java.lang.reflect.Field =
    ChainHead::class.java.getDeclaredField(name).apply { isAccessible = true }

val ConstraintWidgetContainer.horizontalChainCount: Int get() = mHorizontalChainsSize
val ConstraintWidgetContainer.verticalChainCount: Int get() = mVerticalChainsSize
val ConstraintWidgetContainer.horizontalChains: Array<ChainHead> get() = mHorizontalChainsArray
val ConstraintWidgetContainer.verticalChains: Array<ChainHead> get() = mVerticalChainsArray

/**
 * Backed by mDefined through chainField. Each access looks the field up again and makes it
 * accessible, so a missing field throws NoSuchFieldException on first use.
 */
var ChainHead.initialized: Boolean
    get() = chainField("mDefined").getBoolean(this)
    set(value) = chainField("mDefined").setBoolean(this, value)
val ChainHead.orientation: Int get() = chainField("mOrientation").getInt(this)
val ChainHead.isRtl: Boolean get() = chainField("mIsRtl").getBoolean(this)
var ChainHead.widgetsCount: Int
    get() = mWidgetsCount
    set(value) {
        mWidgetsCount = value
    }
var ChainHead.matchConstraintsCount: Int
    get() = mWidgetsMatchCount
    set(value) {
        mWidgetsMatchCount = value
    }
var ChainHead.firstVisible: ConstraintWidget?
    get() = mFirstVisibleWidget
    set(value) {
        mFirstVisibleWidget = value
    }
var ChainHead.lastVisible: ConstraintWidget?
    get() = mLastVisibleWidget
    set(value) {
        mLastVisibleWidget = value
    }
var ChainHead.firstMatchConstraint: ConstraintWidget?
    get() = mFirstMatchConstraintWidget
    set(value) {
        mFirstMatchConstraintWidget = value
    }
var ChainHead.lastMatchConstraint: ConstraintWidget?
    get() = mLastMatchConstraintWidget
    set(value) {
        mLastMatchConstraintWidget = value
    }
/**
 * The getter hands back the live list, so adding to it changes the chain head; the setter swaps in
 * a different list object.
 */
var ChainHead.weightedWidgets: ArrayList<ConstraintWidget>
    get() = mWeightedMatchConstraintsWidgets
    set(value) {
        mWeightedMatchConstraintsWidgets = value
    }
var ChainHead.hasUndefinedWeights: Boolean
    get() = mHasUndefinedWeights
    set(value) {
        mHasUndefinedWeights = value
    }
var ChainHead.hasDefinedWeights: Boolean
    get() = mHasDefinedWeights
    set(value) {
        mHasDefinedWeights = value
    }
var ChainHead.hasComplexMatchWeights: Boolean
    get() = mHasComplexMatchWeights
    set(value) {
        mHasComplexMatchWeights = value
    }

/**
 * Adds to the running total instead of setting it, e.g. weights 1 and 2 added to a total of 0
 * leave 3.
 */
fun ChainHead.addTotalWeight(weight: Float) {
    mTotalWeight += weight
}

fun ChainHead.setLast(widget: ConstraintWidget) {
    mLast = widget
}

fun ChainHead.setHead(widget: ConstraintWidget) {
    mHead = widget
}

/**
 * Both arrays are indexed by orientation, with 0 for horizontal and 1 for vertical.
 */
val ConstraintWidget.nextChainWidget: Array<ConstraintWidget?> get() = mNextChainWidget
val ConstraintWidget.nextMatchConstraintWidget: Array<ConstraintWidget?> get() = mListNextMatchConstraintsWidget
/**
 * Returns the widget's own anchor array, not a copy.
 */
val ConstraintWidget.anchors: Array<ConstraintAnchor> get() = mListAnchors

/** Behaviours as 1 + ordinal (FIXED 1, WRAP_CONTENT 2, MATCH_CONSTRAINT 3, MATCH_PARENT 4). */
val ConstraintWidget.dimensionBehaviours: IntArray get() = IntArray(2) { mListDimensionBehaviors[it].ordinal + 1 }
/**
 * These are the live arrays, so writes to matchConstraintDefaults or weights change the widget
 * itself.
 */
val ConstraintWidget.matchConstraintDefaults: IntArray get() = mResolvedMatchConstraintDefault
val ConstraintWidget.weights: FloatArray get() = mWeight
val ConstraintWidget.matchDefaultWidth: Int get() = mMatchConstraintDefaultWidth
val ConstraintWidget.matchDefaultHeight: Int get() = mMatchConstraintDefaultHeight
val ConstraintWidget.matchMinWidth: Int get() = mMatchConstraintMinWidth
val ConstraintWidget.matchMinHeight: Int get() = mMatchConstraintMinHeight
val ConstraintWidget.matchMaxWidth: Int get() = mMatchConstraintMaxWidth
val ConstraintWidget.matchMaxHeight: Int get() = mMatchConstraintMaxHeight
/**
 * A fresh two-element copy per read, with index 0 for horizontal and 1 for vertical; writing to it
 * changes nothing in the widget.
 */
val ConstraintWidget.isInBarrier: BooleanArray get() = BooleanArray(2) { isInBarrier(it) }
val ConstraintWidget.horizontalBias: Float get() = horizontalBiasPercent
val ConstraintWidget.verticalBias: Float get() = verticalBiasPercent

/** Reads the widget's length in the chain's orientation (the solver's per-widget chain step). */
fun ConstraintWidget.prepareForChain(orientation: Int) {
    getLength(orientation)
}
