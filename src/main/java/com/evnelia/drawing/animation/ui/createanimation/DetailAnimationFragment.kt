/*
 * Previews an animation pack before the user goes on: it shows the title, the frame count and a
 * list of the pack's frames, and it plays the frames in an AnimationView. DrawViewModel loads the
 * preview bitmaps in the background and publishes them through previewBitmaps, and the first
 * non-empty list hides the loading view and starts playback. The frame rate picker writes straight
 * into the view's fps, and the increase, decrease and continue buttons are handled by view-model
 * extension functions. Back and toolbar navigation both go through a confirm dialog before
 * leaving, and playback is stopped in onStop and started again in onStart.
 */
package com.evnelia.drawing.animation.ui.createanimation

import app.ui.adapter.FrameSelectorAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment
import com.veltelix.ads.NativeAdView
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.adapter.FrameSelector
import com.evnelia.drawing.animation.model.AnimationPack
import com.evnelia.drawing.animation.ui.component.AnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.shawnlin.numberpicker.NumberPicker
import app.databinding.DetailAnimationBinding
import app.animation.drawing.ConfirmExitDialog
import app.animation.drawing.DetailAnimationArgs as DetailAnimationFragmentArgs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.addBackPressCallback
import utils.logEvent
import viewmodel.DrawViewModel
import app.gallery.onContinueClick
import app.gallery.onDecreaseClick
import app.gallery.onIncreaseClick

class DetailAnimationFragment : BaseBindingFragment<DetailAnimationBinding>() {
    private val args by navArgs<DetailAnimationFragmentArgs>()

    /**
     * The pack comes lazily from the navigation arguments, so the fragment must be opened with an
     * animationPack argument.
     */
    val animationPack: AnimationPack by lazy { args.animationPack }
    private val frameAdapter by lazy { FrameSelectorAdapter() }
    /**
     * This view model also owns the coroutine that loads the preview frames.
     */
    val settingsViewModel by viewModel<DrawViewModel>()

    // Binds the inflated layout, failing with the name of the first missing view
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailAnimationBinding {
        val view = inflater.inflate(R.layout.fragment_detail_animation, container, false)
        var id = R.id.animationView
        val animationView = ViewBindings.findChildViewById<AnimationView>(view, R.id.animationView)
        if (animationView != null) {
            id = R.id.buttonContinue
            val buttonContinue = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.buttonContinue)
            if (buttonContinue != null) {
                id = R.id.buttonDecrease
                val buttonDecrease = ViewBindings.findChildViewById<ImageView>(view, R.id.buttonDecrease)
                if (buttonDecrease != null) {
                    id = R.id.buttonIncrease
                    val buttonIncrease = ViewBindings.findChildViewById<ImageView>(view, R.id.buttonIncrease)
                    if (buttonIncrease != null) {
                        id = R.id.cardView
                        if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardView) != null) {
                            // constraintLayout2, cardView, layoutBottom, materialTextView and
                            // nativeAdView must all be present, but the binding does not keep
                            // them.
                            id = R.id.constraintLayout2
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout2) != null) {
                                id = R.id.frameRatePicker
                                val frameRatePicker =
                                    ViewBindings.findChildViewById<NumberPicker>(view, R.id.frameRatePicker)
                                if (frameRatePicker != null) {
                                    id = R.id.layoutBottom
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutBottom) != null) {
                                        id = R.id.listFrame
                                        val listFrame = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listFrame)
                                        if (listFrame != null) {
                                            id = R.id.loadingView
                                            val loadingView =
                                                ViewBindings.findChildViewById<LinearLayout>(view, R.id.loadingView)
                                            if (loadingView != null) {
                                                id = R.id.materialTextView
                                                if (ViewBindings.findChildViewById<MaterialTextView>(
                                                        view,
                                                        R.id.materialTextView
                                                    ) != null
                                                ) {
                                                    id = R.id.nativeAdView
                                                    if (ViewBindings.findChildViewById<NativeAdView>(
                                                            view,
                                                            R.id.nativeAdView
                                                        ) != null
                                                    ) {
                                                        id = R.id.textNumberFrame
                                                        val textNumberFrame =
                                                            ViewBindings.findChildViewById<MaterialTextView>(
                                                                view,
                                                                R.id.textNumberFrame
                                                            )
                                                        if (textNumberFrame != null) {
                                                            id = R.id.textTitle
                                                            val textTitle =
                                                                ViewBindings.findChildViewById<MaterialTextView>(
                                                                    view,
                                                                    R.id.textTitle
                                                                )
                                                            if (textTitle != null) {
                                                                id = R.id.toolbar
                                                                val toolbar =
                                                                    ViewBindings.findChildViewById<MaterialToolbar>(
                                                                        view,
                                                                        R.id.toolbar
                                                                    )
                                                                if (toolbar != null) {
                                                                    return DetailAnimationBinding(
                                                                        view as ConstraintLayout,
                                                                        animationView,
                                                                        buttonContinue,
                                                                        buttonDecrease,
                                                                        buttonIncrease,
                                                                        frameRatePicker,
                                                                        listFrame,
                                                                        loadingView,
                                                                        textNumberFrame,
                                                                        textTitle,
                                                                        toolbar
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        logEvent("detail_animation_show")
        binding.textTitle.text = animationPack.title
        // The frame count is formatted into the number_frames_text string, so a pack with 12
        // frames passes 12.
        binding.textNumberFrame.text = getString(R.string.number_frames_text, animationPack.listFrames.size)
        binding.listFrame.apply {
            itemAnimator = DefaultItemAnimator()
            adapter = frameAdapter
        }
        // Each frame of the pack is wrapped in a FrameSelector before being handed to the list
        // adapter.
        frameAdapter.submitList(animationPack.listFrames.map { item ->
            FrameSelector(item)
        })
        val listUrl = animationPack.listFrames
        // The load runs on the IO dispatcher in the view model's scope, so it is not tied to this
        // view. Any exception is printed instead of crashing.
        settingsViewModel.viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        ) {
            settingsViewModel.loadPreviewFrames(listUrl)
        }
        // Cleared at once on the main thread, so the frames that the load posts later are not
        // overwritten by the empty list.
        settingsViewModel.previewBitmaps.value = ArrayList()
        // Only a non-empty list hides the loading view and starts playback, so the empty list set
        // just above is ignored. The view's current fps is passed along, which keeps any value
        // already chosen with the picker.
        settingsViewModel.previewBitmaps.observe(viewLifecycleOwner) { frames ->
            if (frames.isNotEmpty()) {
                binding.loadingView.visibility = android.view.View.GONE
                binding.animationView.setDrawingFrames(frames, binding.animationView.fps)
            }
        }
        // If no frames are set yet, startAnimation returns without starting anything. In that case
        // playback begins later, from setDrawingFrames.
        binding.animationView.post {
            binding.animationView.startAnimation()
        }
        // The toolbar's navigation button and the system back press both open the same exit dialog
        // instead of leaving at once.
        binding.toolbar.setNavigationOnClickListener { showExitDialog() }
        addBackPressCallback { showExitDialog() }
        // Both buttons call extension functions on DrawViewModel and pass this fragment.
        binding.buttonIncrease.setOnClickListener { settingsViewModel.onIncreaseClick(this) }
        binding.buttonDecrease.setOnClickListener { settingsViewModel.onDecreaseClick(this) }
        binding.frameRatePicker.apply {
            // MainApplication.instance is force-unwrapped, so a null instance throws
            // NullPointerException here.
            val typeface = ResourcesCompat.getFont(MainApplication.instance!!, R.font.poppins_medium)
            setSelectedTypeface(typeface)
            setTypeface(typeface)
            // A starting value of 6 matches AnimationView's default fps, so the picker and the
            // playback agree before the user changes anything.
            value = 6
            // The new rate is written straight to fps. The running loop reads it on its next tick,
            // so nothing is restarted.
            setOnValueChangedListener { _, _, newVal ->
                binding.animationView.fps = newVal
            }
        }
        binding.buttonContinue.setOnClickListener { settingsViewModel.onContinueClick(this) }
    }

    /**
     * Leaves the screen only if the user confirms. The dialog is shown with childFragmentManager,
     * so it belongs to this fragment, and popBackStack runs only from onConfirm.
     */
    fun showExitDialog() {
        logEvent("draw_click_exit")
        val dialog = ConfirmExitDialog()
        dialog.onConfirm = { findNavController().popBackStack() }
        dialog.show(childFragmentManager, null)
    }

    override fun onStart() {
        super.onStart()
        // This resumes playback when the fragment becomes visible again. Before any frames have
        // loaded, it does nothing.
        binding.animationView.startAnimation()
    }

    override fun onStop() {
        super.onStop()
        // Playback is cancelled while the fragment is not visible, so the loop does not keep
        // invalidating a hidden view.
        binding.animationView.stopAnimation()
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
