/*
 * Adapts a Kotlin lambda to the LiveData Observer interface and tags each adapter with an integer.
 */
package observers

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [onChanged]; [kind] is kept for its callers. */
class ObserverWrapper<T>(val kind: Int, private val onChanged: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = onChanged.invoke(value)
}
