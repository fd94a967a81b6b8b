/*
 * Hosts a two-page ViewPager2 whose pages come from MainPagerAdapter, with two radio buttons kept
 * in step with the current page. A page-change callback checks the button that matches each page
 * the user reaches, and each button click moves the pager to its page. AnimationViewModel loads
 * the GIF list during setup and again on every resume, and it also handles sort requests and back
 * presses. createBinding must succeed before setupViews runs, because every view access below goes
 * through binding.
 */
package com.evnelia.drawing.animation.ui.collection

import app.ui.adapter.MainPagerAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import com.evnelia.drawing.animation.R
import com.google.android.material.textview.MaterialTextView
import databinding.CollectionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.activity.addCallback
import app.gallery.AnimationViewModel

class CollectionFragment : BaseBindingFragment<CollectionBinding>() {
    private val viewModel by viewModel<AnimationViewModel>()

    /**
     * This is set only in setupViews. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: MainPagerAdapter

    // Binds the inflated layout, failing with the name of the first missing view
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CollectionBinding {
        val view = inflater.inflate(R.layout.fragment_collection, container, false)
        var id = R.id.buttonProject
        val buttonProject = ViewBindings.findChildViewById<RadioButton>(view, R.id.buttonProject)
        if (buttonProject != null) {
            id = R.id.buttonSortBy
            val buttonSortBy = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.buttonSortBy)
            if (buttonSortBy != null) {
                id = R.id.buttonTemplate
                val buttonTemplate = ViewBindings.findChildViewById<RadioButton>(view, R.id.buttonTemplate)
                if (buttonTemplate != null) {
                    id = R.id.radioGroup
                    // radioGroup must be present but is not kept in the binding, because the two
                    // buttons are passed on their own.
                    if (ViewBindings.findChildViewById<RadioGroup>(view, R.id.radioGroup) != null) {
                        id = R.id.viewPager
                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                        if (viewPager != null) {
                            return CollectionBinding(
                                view as ConstraintLayout,
                                buttonProject,
                                buttonSortBy,
                                buttonTemplate,
                                viewPager
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // apply attaches the new adapter to the pager and also returns it, so the field and the
        // pager hold the same instance.
        pagerAdapter = MainPagerAdapter(this).apply { binding.pager.adapter = this }

        // This keeps the radio buttons in step with swipes. Page 0 checks buttonProject, and every
        // other position checks buttonTemplate, so a swipe to page 1 checks buttonTemplate.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    binding.buttonProject.isChecked = true
                } else {
                    binding.buttonTemplate.isChecked = true
                }
            }
        })
        // The list is loaded here and again in onResume, so it is refreshed whenever this screen
        // comes back to the foreground.
        viewModel.loadGifs()
        binding.buttonProject.setOnClickListener {
            // Clicks scroll the pager smoothly. The page callback above then checks the same
            // button again, which keeps the two in agreement.
            binding.pager.setCurrentItem(0, true)
        }
        binding.buttonTemplate.setOnClickListener {
            binding.pager.setCurrentItem(1, true)
        }
        binding.buttonSortBy.setOnClickListener {
            viewModel.onSortByClicked(this)
        }
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and recreating the view does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackPressed(this@CollectionFragment) }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on each resume, so changes made on other screens show up when the
        // user returns here.
        viewModel.loadGifs()
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
