/*
 * Subclasses supply createBinding and setupViews. onCreateView stores the created binding and
 * returns its root, onViewCreated then calls setupViews, and onDestroyView drops the binding so
 * the dialog holds no views past their lifetime. binding is valid only between onCreateView and
 * onDestroyView, so setupViews and view callbacks may use it, but code running after the view is
 * gone must not.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** A dialog that inflates its view through a binding and sets it up once the view exists. */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var viewBinding: VB? = null

    /** The binding of the current view; null (despite the type) once the view is destroyed. */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = viewBinding as VB

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun setupViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
