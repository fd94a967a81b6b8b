/*
 * Builds the new-project screen, where the user names a project, picks a background and sets a
 * frame rate. createBinding inflates the layout and checks its child views one at a time, then
 * keeps only the root and seven of them in the binding. setupViews uses that binding, so it can
 * run only after the binding exists. The public fields backgroundLink and frameRate hold the
 * current choices: a background chosen in the activity-scoped BackgroundViewModel flows through
 * the observer into backgroundLink and the preview image. The click, seek and back-press handlers
 * each receive this fragment together with a small integer.
 */
package com.evnelia.drawing.animation.ui.createproject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.veltelix.ads.NativeAdView
import com.evnelia.drawing.animation.R
import com.google.android.material.appbar.MaterialToolbar
import app.ads.util.AppUtils
import databinding.InitProjectBinding as FragmentInitProjectBinding
import de.hdodenhof.circleimageview.CircleImageView
import com.evnelia.drawing.animation.model.BackgroundModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import base.BaseBindingFragment
import app.drawing.sheets.TextInputWatcher
import views.ViewFinder
import app.createproject.actions.InitProjectAction
import app.createproject.actions.InitProjectClickListener
import app.gallery.BackgroundViewModel
import app.image.ImageBinder
import app.createproject.actions.FrameRateSeekListener

/**
 * The JvmField fields are exposed as plain fields rather than through accessors, so the listener
 * objects can read and write them on this instance.
 */
class InitProjectFragment : BaseBindingFragment<FragmentInitProjectBinding>() {
    private val viewModel by activityViewModel<BackgroundViewModel>()
    /**
     * Default background path, shown in the preview until the view model delivers a selection.
     */
    @JvmField var backgroundLink = "androidData/background2.0/BG_1.png"
    /**
     * Starting frame rate, also copied into the seek bar's initial progress in setupViews.
     */
    @JvmField var frameRate = 6

    // Inflates the layout and binds every required view, failing on the first missing one.
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInitProjectBinding {
        val view: View = inflater.inflate(R.layout.fragment_init_project, container, false)
        // id always names the view currently being checked, so when the nesting falls through, the
        // error names the first missing view; for example, if editTextProjectName is absent, id is
        // still R.id.editTextProjectName at the throw.
        var id = R.id.buttonChooseBackground
        val buttonChooseBackground = ViewFinder.findChildViewById(R.id.buttonChooseBackground, view) as ConstraintLayout?
        if (buttonChooseBackground != null) {
            id = R.id.buttonOpenDraw
            val buttonOpenDraw = ViewFinder.findChildViewById(R.id.buttonOpenDraw, view) as AppCompatButton?
            if (buttonOpenDraw != null) {
                id = R.id.editTextProjectName
                val editTextProjectName = ViewFinder.findChildViewById(R.id.editTextProjectName, view) as EditText?
                if (editTextProjectName != null) {
                    id = R.id.imageViewBackgroundPreview
                    val imageViewBackgroundPreview = ViewFinder.findChildViewById(R.id.imageViewBackgroundPreview, view) as CircleImageView?
                    if (imageViewBackgroundPreview != null) {
                        id = R.id.nativeAdView
                        val nativeAdView = ViewFinder.findChildViewById(R.id.nativeAdView, view) as NativeAdView?
                        if (nativeAdView != null) {
                            id = R.id.seekbarFrameRate
                            val seekbarFrameRate = ViewFinder.findChildViewById(R.id.seekbarFrameRate, view) as AppCompatSeekBar?
                            if (seekbarFrameRate != null) {
                                id = R.id.textViewBackgroundName
                                // From here on, the text views are only checked for presence and
                                // are not kept, so a missing label still aborts inflation even
                                // though the binding never uses it.
                                if (ViewFinder.findChildViewById(R.id.textViewBackgroundName, view) as TextView? != null) {
                                    id = R.id.textViewProjectName
                                    if (ViewFinder.findChildViewById(R.id.textViewProjectName, view) as TextView? != null) {
                                        id = R.id.textViewbackground
                                        if (ViewFinder.findChildViewById(R.id.textViewbackground, view) as TextView? != null) {
                                            id = R.id.textviewFrameRate
                                            if (ViewFinder.findChildViewById(R.id.textviewFrameRate, view) as TextView? != null) {
                                                id = R.id.textviewFrameRate10
                                                if (ViewFinder.findChildViewById(R.id.textviewFrameRate10, view) as TextView? != null) {
                                                    id = R.id.textviewFrameRate2
                                                    if (ViewFinder.findChildViewById(R.id.textviewFrameRate2, view) as TextView? != null) {
                                                        id = R.id.textviewFrameRate4
                                                        if (ViewFinder.findChildViewById(R.id.textviewFrameRate4, view) as TextView? != null) {
                                                            id = R.id.textviewFrameRate6
                                                            if (ViewFinder.findChildViewById(R.id.textviewFrameRate6, view) as TextView? != null) {
                                                                id = R.id.textviewFrameRate8
                                                                if (ViewFinder.findChildViewById(R.id.textviewFrameRate8, view) as TextView? != null) {
                                                                    id = R.id.toolbar
                                                                    val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
                                                                    if (toolbar != null) {
                                                                        // The root is cast to ConstraintLayout, so a layout
                                                                        // with a different root type fails here with a
                                                                        // ClassCastException instead of the missing-view
                                                                        // error.
                                                                        return FragmentInitProjectBinding(
                                                                            view as ConstraintLayout,
                                                                            buttonChooseBackground,
                                                                            buttonOpenDraw,
                                                                            editTextProjectName,
                                                                            imageViewBackgroundPreview,
                                                                            nativeAdView,
                                                                            seekbarFrameRate,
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
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        AppUtils.logEvent(this, "create_project_show")
        // The watcher gets this fragment, so it can act on the screen as the project name is
        // typed.
        binding.editTextProjectName.addTextChangedListener(TextInputWatcher(2, this))
        // Loads the default or last stored link at once, so the preview is not empty before the
        // observer fires.
        ImageBinder.loadImage(binding.imageViewBackgroundPreview, backgroundLink)
        binding.buttonChooseBackground.setOnClickListener(InitProjectClickListener(this, 0))
        // Progress is assigned before the listener is attached, so this initial value of 6 does
        // not reach FrameRateSeekListener as a change.
        binding.seekbarFrameRate.progress = frameRate
        binding.seekbarFrameRate.setOnSeekBarChangeListener(FrameRateSeekListener(this, 5))

        (viewModel as BackgroundViewModel).selectedBackground.observe(
            viewLifecycleOwner,
            { model: BackgroundModel -> backgroundLink = model.link; ImageBinder.loadImage(binding.imageViewBackgroundPreview, backgroundLink) }
        )

        // The same listener class serves the background button, the open-draw button and the
        // toolbar navigation, told apart only by the second argument (0, 1, 2).
        binding.buttonOpenDraw.setOnClickListener(InitProjectClickListener(this, 1))
        binding.toolbar.setNavigationOnClickListener(InitProjectClickListener(this, 2))

        // Back presses are routed through InitProjectAction rather than the default handling.
        AppUtils.onBackPressed(this, InitProjectAction(this, 0))

        // "native_create" is the placement key passed with the ad view to the ad loader.
        AppUtils.loadNativeAd(this, binding.nativeAdView, "native_create")
    }

    companion object {
        /** The Java actions read it before using the fragment; it carries no meaning. */
        const val DEFAULT_VALUE = 0
    }
}
