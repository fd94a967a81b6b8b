/*
 * Shows a list of backgrounds for a new project and passes the one the user picks to
 * BackgroundViewModel. createBinding inflates and checks the layout, and then setupViews logs a
 * show event. It sends both the back press and the toolbar's navigation button to the view model's
 * onBackPressed, and it pushes each emission of the backgrounds LiveData into the adapter. The
 * select button reads the adapter's current list at its selectedIndex, so the pick always comes
 * from the items the adapter last received.
 */
package com.evnelia.drawing.animation.ui.background

import app.ui.adapter.ChooseBackgroundAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment
import com.evnelia.drawing.animation.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import databinding.ChooseBackgroundBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads.util.AppUtils
import app.gallery.BackgroundViewModel

class ChooseBackgroundFragment : BaseBindingFragment<ChooseBackgroundBinding>() {
    private val viewModel by viewModel<BackgroundViewModel>()
    /**
     * The adapter is built on first use in setupViews and is given this fragment.
     */
    private val adapter by lazy { ChooseBackgroundAdapter(this) }

    // Binds the inflated layout, failing with the name of the first missing view
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChooseBackgroundBinding {
        val view = inflater.inflate(R.layout.fragment_choose_background, container, false)
        var id = R.id.buttonSelect
        val buttonSelect = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.buttonSelect)
        if (buttonSelect != null) {
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                id = R.id.textTitle
                // textTitle and the toolbar must be present even though the binding does not keep
                // them.
                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textTitle) != null) {
                    id = R.id.toolbar
                    if (ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar) != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return ChooseBackgroundBinding(view as ConstraintLayout, buttonSelect, recyclerView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        AppUtils.logEvent(this, "create_project_bg_show")
        AppUtils.addBackPressCallback(this) { viewModel.onBackPressed(this) }
        // The observer is tied to viewLifecycleOwner, so the adapter stops getting lists once the
        // view is destroyed, even if the fragment lives on.
        viewModel.backgrounds.observe(viewLifecycleOwner) {
            adapter.submitItems(it)
        }
        AppUtils.setToolbarNavigationAction(this) { viewModel.onBackPressed(this) }
        binding.recyclerView.adapter = adapter
        binding.buttonSelect.setOnClickListener {
            // For example, with three backgrounds and selectedIndex 2, the third item in
            // listCurrent is passed to onBackgroundChosen.
            viewModel.onBackgroundChosen(this, adapter.listCurrent[adapter.selectedIndex])
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
