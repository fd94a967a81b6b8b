/*
 * Plays an animation pack's frames as a preview at a speed the user sets with a seek bar, and
 * offers a button to open the drawing screen. The pack arrives as a navigation argument.
 * setupViews asks the ProfileStore ViewModel to load the pack's frames. When framesLiveData emits,
 * the observer hides the loading view and hands the frames and the current frameRate to the
 * AnimationView. Moving the seek bar stores the new rate in frameRate and reloads the frames, and
 * that new emission is what carries the rate to the view.
 */
package com.evnelia.drawing.animation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.veltelix.ads.NativeAdView
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.model.AnimationPack
import com.evnelia.drawing.animation.ui.component.AnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.ads.util.AppUtils
import d9.FragmentPreviewBinding
import base.BaseBindingFragment
import views.ViewFinder
import app.animation.screens.PreviewClickListener
import app.animation.drawing.PreviewFragmentArgs
import app.gallery.ProfileStore

class PreviewFragment : BaseBindingFragment<FragmentPreviewBinding>() {
    private val previewViewModel: PreviewFragmentArgs by navArgs<PreviewFragmentArgs>()
    /**
     * A public Lazy over the pack argument. The value is read from navArgs on first access, which
     * needs the fragment's arguments to be in place.
     */
    @JvmField val animationPack: Lazy<AnimationPack> = lazy {
        previewViewModel.animationPack
    }
    /**
     * Starts at 6 to match the seek bar's initial progress. It is read inside the observer, so a
     * change only reaches the view on the next frames emission.
     */
    @JvmField var frameRate = 6
    /**
     * ViewModel supplied by Koin, which loads frames and exposes them through framesLiveData.
     */
    private val animationViewModel by viewModel<ProfileStore>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Binds the required child views, failing with the id of the first one that is missing
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPreviewBinding {
        val view = inflater.inflate(R.layout.fragment_preview, container, false)
        // id is advanced before each lookup, so when a check fails the exception names that view.
        var id = R.id.animationViewPreview
        val animationViewPreview = ViewFinder.findChildView(R.id.animationViewPreview, view) as AnimationView?
        if (animationViewPreview != null) {
            id = R.id.buttonOpenDraw
            val buttonOpenDraw = ViewFinder.findChildView(R.id.buttonOpenDraw, view) as AppCompatButton?
            if (buttonOpenDraw != null) {
                id = R.id.loadingView
                val loadingView = ViewFinder.findChildView(R.id.loadingView, view) as LinearLayout?
                if (loadingView != null) {
                    id = R.id.nativeAdView
                    val nativeAdView = ViewFinder.findChildView(R.id.nativeAdView, view) as NativeAdView?
                    if (nativeAdView != null) {
                        id = R.id.progressBar
                        // progressBar and the five textviewFrameRate labels only need to exist.
                        // The binding keeps the preview view, button, loading view, ad view, seek
                        // bar and toolbar.
                        if ((ViewFinder.findChildView(R.id.progressBar, view) as CircularProgressIndicator?) != null) {
                            id = R.id.seekbarFrameRate
                            val seekbarFrameRate = ViewFinder.findChildView(R.id.seekbarFrameRate, view) as AppCompatSeekBar?
                            if (seekbarFrameRate != null) {
                                id = R.id.textviewFrameRate
                                if ((ViewFinder.findChildView(R.id.textviewFrameRate, view) as TextView?) != null) {
                                    id = R.id.textviewFrameRate10
                                    if ((ViewFinder.findChildView(R.id.textviewFrameRate10, view) as TextView?) != null) {
                                        id = R.id.textviewFrameRate2
                                        if ((ViewFinder.findChildView(R.id.textviewFrameRate2, view) as TextView?) != null) {
                                            id = R.id.textviewFrameRate4
                                            if ((ViewFinder.findChildView(R.id.textviewFrameRate4, view) as TextView?) != null) {
                                                id = R.id.textviewFrameRate6
                                                if ((ViewFinder.findChildView(R.id.textviewFrameRate6, view) as TextView?) != null) {
                                                    id = R.id.textviewFrameRate8
                                                    if ((ViewFinder.findChildView(R.id.textviewFrameRate8, view) as TextView?) != null) {
                                                        id = R.id.toolbar
                                                        val toolbar = ViewFinder.findChildView(R.id.toolbar,
                                                            view) as MaterialToolbar?
                                                        if (toolbar != null) {
                                                            // The root view must be a ConstraintLayout, or this
                                                            // cast throws ClassCastException.
                                                            return FragmentPreviewBinding(view as ConstraintLayout, animationViewPreview,
                                                                buttonOpenDraw, loadingView, nativeAdView, seekbarFrameRate, toolbar)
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
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        AppUtils.logEventWithDefaults(this@PreviewFragment, "detail_animation_show")

        // Loading starts before the observer is attached. If a value is already set by then, the
        // observer still gets it once the lifecycle is at least started.
        animationViewModel.loadFrames(animationPack.value.listFrames)
        animationViewModel.framesLiveData.observe(viewLifecycleOwner) {
            // The loading view is hidden on the first emission and nothing here shows it again,
            // even while later reloads from the seek bar run.
            binding!!.loadingView.visibility = android.view.View.GONE
            binding!!.animationViewPreview.setDrawingFrames(it, frameRate)
        }

        binding!!.buttonOpenDraw.setOnClickListener {
            // The click is handed to PreviewClickListener along with this fragment.
            PreviewClickListener(this, 0).onClick(it)
        }

        // Progress is set before the listener is attached, so this initial value does not call
        // onProgressChanged or reload frames. frameRate is already 6.
        binding!!.seekbarFrameRate.progress = 6
        binding!!.seekbarFrameRate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Example: dragging to 10 sets frameRate to 10 and reloads the same frame list,
                // and the next framesLiveData emission calls setDrawingFrames(frames, 10). Every
                // progress step while dragging triggers its own reload.
                frameRate = progress
                animationViewModel.loadFrames(animationPack.value.listFrames)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Toolbar navigation and system back both go one step up the navigation stack.
        binding!!.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        AppUtils.addBackPressCallback(this) { findNavController().navigateUp() }
        // Binds the native ad view under the "native_create" placement.
        AppUtils.bindNativeAd(this, binding!!.nativeAdView, "native_create")
    }
}
