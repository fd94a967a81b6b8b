/*
 * An untyped Observer: the callback gets the raw value, so callers cast it themselves.
 */
package x1

import androidx.lifecycle.Observer

/** An Observer that hands each value to [callback]; [kind] only tells the call sites apart. */
class ValueObserver(@JvmField val kind: Int, @JvmField val callback: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
