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
import d9.FragmentInitProjectBinding
import de.hdodenhof.circleimageview.CircleImageView
import app.datastore.CaseLambda
import app.animation.screens.LazyInitializer
import i9.BaseBindingFragment
import app.drawing.sheets.TextInputWatcher
import k4.g_2
import app.animation.drawing.CaptureLambda
import app.createproject.actions.InitProjectAction
import app.createproject.actions.InitProjectClickListener
import app.gallery.BackgroundViewModel
import v2.ImageBinder
import x1.ValueObserver
import y1.FrameRateSeekListener

class InitProjectFragment : BaseBindingFragment<FragmentInitProjectBinding>() {
    /**
     * NONE skips synchronization, so the view model must be first read on the main thread, as
     * initViews does.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, LazyInitializer(this, CaptureLambda(7, this), 28))
    /**
     * Default background loaded into the preview by initViews; it is a var so a different path can
     * replace it.
     */
    var backgroundPath = "androidData/background2.0/BG_1.png"
    /**
     * Copied straight into the seekbar progress with no conversion, so it is in the seekbar's own
     * units.
     */
    var frameRate = 6

    // Inflates the layout and binds every required view, failing on the first missing one.
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInitProjectBinding {
        val view: View = inflater.inflate(R.layout.fragment_init_project, container, false)
        // Holds the ID being looked up at each step, so a failure reports the first missing view
        // in this order rather than a generic error.
        var id = R.id.buttonChooseBackground
        val buttonChooseBackground = g_2.x(R.id.buttonChooseBackground, view) as ConstraintLayout?
        if (buttonChooseBackground != null) {
            id = R.id.buttonOpenDraw
            val buttonOpenDraw = g_2.x(R.id.buttonOpenDraw, view) as AppCompatButton?
            if (buttonOpenDraw != null) {
                id = R.id.editTextProjectName
                val editTextProjectName = g_2.x(R.id.editTextProjectName, view) as EditText?
                if (editTextProjectName != null) {
                    id = R.id.imageViewBackgroundPreview
                    val imageViewBackgroundPreview = g_2.x(R.id.imageViewBackgroundPreview, view) as CircleImageView?
                    if (imageViewBackgroundPreview != null) {
                        id = R.id.nativeAdView
                        val nativeAdView = g_2.x(R.id.nativeAdView, view) as NativeAdView?
                        if (nativeAdView != null) {
                            id = R.id.seekbarFrameRate
                            val seekbarFrameRate = g_2.x(R.id.seekbarFrameRate, view) as AppCompatSeekBar?
                            if (seekbarFrameRate != null) {
                                id = R.id.textViewBackgroundName
                                // These text views are only checked for presence and are not kept
                                // in the binding, so a missing one still fails the inflate.
                                if (g_2.x(R.id.textViewBackgroundName, view) as TextView? != null) {
                                    id = R.id.textViewProjectName
                                    if (g_2.x(R.id.textViewProjectName, view) as TextView? != null) {
                                        id = R.id.textViewbackground
                                        if (g_2.x(R.id.textViewbackground, view) as TextView? != null) {
                                            id = R.id.textviewFrameRate
                                            if (g_2.x(R.id.textviewFrameRate, view) as TextView? != null) {
                                                id = R.id.textviewFrameRate10
                                                if (g_2.x(R.id.textviewFrameRate10, view) as TextView? != null) {
                                                    id = R.id.textviewFrameRate2
                                                    if (g_2.x(R.id.textviewFrameRate2, view) as TextView? != null) {
                                                        id = R.id.textviewFrameRate4
                                                        if (g_2.x(R.id.textviewFrameRate4, view) as TextView? != null) {
                                                            id = R.id.textviewFrameRate6
                                                            if (g_2.x(R.id.textviewFrameRate6, view) as TextView? != null) {
                                                                id = R.id.textviewFrameRate8
                                                                if (g_2.x(R.id.textviewFrameRate8, view) as TextView? != null) {
                                                                    id = R.id.toolbar
                                                                    val toolbar = g_2.x(R.id.toolbar, view) as MaterialToolbar?
                                                                    if (toolbar != null) {
                                                                        // The root is cast to ConstraintLayout; a layout
                                                                        // with another root type throws ClassCastException
                                                                        // here instead of the missing-view error.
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
        // Resolves whichever ID was last assigned above. If only the toolbar is missing, the
        // message carries the full resource name of R.id.toolbar.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        AppUtils.logEvent(this, "create_project_show")
        binding.editTextProjectName.addTextChangedListener(TextInputWatcher(2, this))
        ImageBinder.loadImage(binding.imageViewBackgroundPreview, backgroundPath)
        binding.buttonChooseBackground.setOnClickListener(InitProjectClickListener(this, 0))
        // Progress is set before the listener is attached, so this initial value never reaches
        // FrameRateSeekListener.
        binding.seekbarFrameRate.progress = frameRate
        binding.seekbarFrameRate.setOnSeekBarChangeListener(FrameRateSeekListener(this, 5))

        (viewModel as BackgroundViewModel).selectedBackground.observe(
            viewLifecycleOwner,
            ValueObserver(17, CaseLambda(this, 21))
        )

        binding.buttonOpenDraw.setOnClickListener(InitProjectClickListener(this, 1))
        binding.toolbar.setNavigationOnClickListener(InitProjectClickListener(this, 2))

        AppUtils.onBackPressed(this, InitProjectAction(this, 0))

        // Requested last, after every view listener is in place, so a slow ad load does not delay
        // the form wiring.
        AppUtils.loadNativeAd(this, binding.nativeAdView, "native_create")
    }
}
