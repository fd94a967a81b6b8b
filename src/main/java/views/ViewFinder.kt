/*
 * Takes the id first, the reverse of the argument order of ViewBindings.findChildViewById.
 */
package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up the views a binding needs below its root. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
