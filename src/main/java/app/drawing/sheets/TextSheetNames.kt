/*
 * Wraps the text sheet's list callbacks as an Observer and as a no-argument function, each handing
 * the sheet and its index to a delegate.
 */
package app.drawing.sheets

import androidx.lifecycle.Observer

/** The text sheet's list observers: [ListDispatcher] 0 (colours) or 1 (fonts) as an Observer. */
class SourceObserver(private val owner: TextStickerBottomSheet, private val index: Int) : Observer<Any> {
    /**
     * Each change builds a new ListDispatcher, so no dispatcher instance is kept between values.
     */
    override fun onChanged(value: Any) = ListDispatcher(index, owner).invoke(value)
}

/** The text sheet's adapter initializers (see [AdapterFactory2]). */
class AdapterInitializer(owner: TextStickerBottomSheet, index: Int) : () -> Any by AdapterFactory2(index, owner)
