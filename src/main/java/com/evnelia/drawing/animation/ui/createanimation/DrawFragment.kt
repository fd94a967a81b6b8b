/*
 * Runs a multi-frame drawing editor: every frame of the animation pack gets a DrawingView followed
 * by a StickerView in layoutDraw, and only the selected pair is visible and drawn on. Buttons, the
 * back press and LiveData changes from the activity-scoped DrawViewModel reach the fragment
 * through small listener and callback objects that each get this fragment and an integer code.
 * Code that locates a frame's views relies on the order set by addFrameViews: frame i's
 * DrawingView is child i*2 and its StickerView is child i*2+1. The companion's static helpers run
 * the preview, the title progress and the export in their own coroutine scopes. Shared view-model
 * state is cleared in onDestroyView and onDestroy so the next visit starts empty.
 */
package com.evnelia.drawing.animation.ui.createanimation

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.adapter.FrameSelector
import com.evnelia.drawing.animation.model.AnimationPack
import com.raed.drawingview.DrawingView
import com.xiaopo.flying.sticker.StickerView
import app.ui.adapter.FrameSelectorAdapter2
import base.BaseBindingFragment
import app.animation.drawing.DrawFragmentCallback as StickerClickCallback
import databinding.DrawFragmentBinding
import app.animation.drawing.DrawActionRunnable
import app.animation.drawing.DrawClickListener
import app.animation.drawing.DrawFragmentActions
import draw.DrawFragmentArgs
import app.animation.drawing.DrawFragmentCallback
import draw.GuideVideoDialog
import extensions.logEvent
import extensions.setOnBackPressed
import extensions.showErrorToast
import extensions.showNativeAd
import images.ImageBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File
import app.animation.drawing.DrawObserver
import app.animation.drawing.ExportAnimationTask
import app.animation.drawing.HideLoadingCoroutine
import app.animation.drawing.SetFrameListTask
import app.animation.drawing.SetTitleTask
import app.animation.drawing.drawFragmentFrameLoader
import app.animation.drawing.drawGifSaveTask
import app.animation.drawing.periodicStringCycler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import models.AnimationMode
import models.BrushConfig
import models.ColorItem
import models.DrawTool
import models.FontItem
import models.PageInfo
import observers.ObserverWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import shape.ShapeType
import app.drawing.sheets.ImageBottomSheet
import app.slide.CenterSnapHelper
import app.animation.drawing.DrawFragmentListener
import app.animation.drawing.FrameScrollListener
import app.slide.SharedPrefsUtil
import util.SpacingDecoration
import viewmodel.DrawViewModel

class DrawFragment : BaseBindingFragment<DrawFragmentBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
        const val FLAG = 0
        const val DEFAULT_INDEX = 0

        /** The binding of [fragment]'s current view (for the Java coroutine bodies). */
        @JvmStatic
        fun getBinding(fragment: DrawFragment): DrawFragmentBinding = fragment.binding

        /** The frames as drawn (see [collectFrameBitmaps]). */
        @JvmStatic
        fun collectFrameBitmaps(fragment: DrawFragment): MutableList<Bitmap> = fragment.collectFrameBitmaps()

        /**
         * Builds a SetTitleTask for this title and invokes it with the given scope as receiver, so
         * the caller's scope decides the dispatcher and the cancellation.
         */
        fun setTitleTask(scope: CoroutineScope, fragment: DrawFragment, title: String) {
            SetTitleTask(fragment, title, null).invoke(scope, null)
        }

        fun setFrameListTask(scope: CoroutineScope, fragment: DrawFragment, frames: List<Bitmap>) {
            SetFrameListTask(fragment, frames, null).invoke(scope, null)
        }

        /**
         * A null job is skipped by the ?. call, so this also works when no title cycler was
         * started.
         */
        fun hideLoadingCoroutine(scope: CoroutineScope, fragment: DrawFragment) {
            // The title cycler is stopped and export may be tried again.
            fragment.job?.cancel()
            fragment.isFreshStart = true
            HideLoadingCoroutine(fragment, null).invoke(scope, null)
        }

        fun exportAnimationTask(scope: CoroutineScope, fragment: DrawFragment, file: File, watermarkFile: File) {
            ExportAnimationTask(fragment, file, watermarkFile, null).invoke(scope, null)
        }

        /** Preview: collects the drawn frames on IO, then plays them in the preview view. */
        @JvmStatic
        fun launchPreview(fragment: DrawFragment): Job =
            CoroutineScope(Dispatchers.IO).launch { drawFragmentFrameLoader(fragment) }

        /** Export, part 1: the fake progress in the title. */
        @JvmStatic
        fun launchTitleCycler(fragment: DrawFragment): Job =
            CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, e -> e.printStackTrace() }).launch {
                // Each launch helper creates a fresh scope that is not tied to the fragment's
                // lifecycle, so the returned Job is the only handle for stopping it;
                // hideLoadingCoroutine cancels whatever is stored in job.
                periodicStringCycler(fragment)
            }

        /** Export, part 2: frames collected on Main, both GIFs encoded on IO. */
        @JvmStatic
        fun launchExport(fragment: DrawFragment): Job =
            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }).launch {
                // The exception handler only prints the stack trace, so a failure inside
                // drawGifSaveTask never reaches the caller of launchExport.
                drawGifSaveTask(fragment)
            }
    }

    /**
     * navArgs reads the fragment's arguments on first access, so args and the lazy values built on
     * it must not be touched before the arguments are set.
     */
    val args by navArgs<DrawFragmentArgs>()

    val animationPack: AnimationPack by lazy { args.animationPack }

    val listUrl by lazy { animationPack.listFrames }
    val fps by lazy { args.fps }

    /**
     * Copied from fps in setupViews before the FPS button text and the preview speed are set, so
     * both start from the navigation argument.
     */
    var currentFps = 0
    var previewBitmap: Bitmap? = null
    var savedBitmap: Bitmap? = null
    /**
     * Set true by the first stroke on any frame and by applyImage, and set back to false only in
     * onDestroyView.
     */
    @JvmField var isLoading = false

    /**
     * Sized once, on first access, to the pack's frame count with every entry true; a stroke on
     * frame i sets entry i to false, and onDestroyView refills the array with true.
     */
    val firstTimeFlags by lazy { BooleanArray(animationPack.listFrames.size) { true } }
    val touchHelper = CenterSnapHelper()

    /**
     * The listener holds this fragment, so the adapter is built lazily on first use in setupViews.
     */
    val frameAdapter by lazy { FrameSelectorAdapter2(DrawFragmentListener(this)) }
    /**
     * The view model is scoped to the activity, so its LiveData outlives this fragment's view;
     * that is why the lifecycle overrides below reset its values.
     */
    val viewModel by viewModel<DrawViewModel>(ownerProducer = { requireActivity() })

    /**
     * An empty string means nothing is pending; applyImage only loads when pendingImagePath is not
     * empty and clears it afterwards.
     */
    var pendingImagePath = ""
    var pendingPhotoPath = ""
    var pendingName = ""

    var textFont = FontItem.DEFAULT
    var textColor = ColorItem.DEFAULT

    var ratio: PageInfo = PageInfo.RATIO_9_16
    var previousRatio: PageInfo = PageInfo.RATIO_9_16

    /**
     * currentTool and the colour and brush fields below are read by addFrameViews, so newly built
     * frame views start in the tool that is currently selected.
     */
    @JvmField var isFreshStart = true
    @JvmField var currentTool = DrawTool.BRUSH
    @JvmField var bucketColor = ColorItem.DEFAULT
    @JvmField var brushColor = ColorItem.DEFAULT
    @JvmField var strokeSettings = BrushConfig.DEFAULT
    @JvmField var fillSettings = BrushConfig.ERASER

    /**
     * Points at the visible frame's DrawingView and is replaced by selectFrame; stays null until a
     * frame has been selected.
     */
    @JvmField var drawingView: DrawingView? = null
    var stickerView: StickerView? = null
    var job: Job? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DrawFragmentBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return DrawFragmentBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        currentFps = fps
        logEvent("draw_show")

        // Each button gets its own DrawClickListener, and the integer tells the listener which
        // action to run.
        binding.buttonExit.setOnClickListener(DrawClickListener(this, 0))
        binding.buttonSticker.setOnClickListener(DrawClickListener(this, 8))
        binding.buttonPhoto.setOnClickListener(DrawClickListener(this, 9))
        binding.buttonText.setOnClickListener(DrawClickListener(this, 10))
        binding.buttonShape.setOnClickListener(DrawClickListener(this, 11))
        binding.buttonRatio.setOnClickListener(DrawClickListener(this, 12))
        binding.buttonBackground.setOnClickListener(DrawClickListener(this, 13))
        binding.buttonBucket.setOnClickListener(DrawClickListener(this, 14))
        binding.buttonFps.setOnClickListener(DrawClickListener(this, 15))
        binding.buttonExpand.setOnClickListener(DrawClickListener(this, 16))

        setOnBackPressed(DrawActionRunnable(this, 0))

        binding.buttonBrush.setOnClickListener(DrawClickListener(this, 1))
        binding.buttonEraser.setOnClickListener(DrawClickListener(this, 2))
        binding.buttonFps.text = getString(R.string.fps_format, currentFps)
        binding.buttonRedo.setOnClickListener(DrawClickListener(this, 3))
        binding.buttonUndo.setOnClickListener(DrawClickListener(this, 4))
        binding.buttonHow.setOnClickListener(DrawClickListener(this, 5))

        // The snap helper centres the nearest thumbnail after a fling, and FrameScrollListener
        // below is attached to the same list.
        binding.listFrame.addItemDecoration(SpacingDecoration())
        touchHelper.attachToRecyclerView(binding.listFrame)
        binding.listFrame.itemAnimator = DefaultItemAnimator()
        binding.listFrame.adapter = frameAdapter

        // Load the frame thumbnails in the background
        val urls = listUrl
        // The lazy properties are read here, on the main thread, so the IO coroutine only captures
        // the URL list and the view model, not the fragment.
        val drawViewModel = viewModel
        // viewModelScope belongs to the activity-scoped view model, so loading continues after
        // this view is destroyed; errors are only printed.
        drawViewModel.viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            drawViewModel.loadThumbnails(urls)
        }

        // Replacing the value before observing means a frame list left over from an earlier visit
        // is not the first value the new observer receives.
        viewModel.frameBitmaps.value = ArrayList()
        // The first thumbnail is marked selected initially; selectFrame resubmits the list with
        // its own index marked.
        frameAdapter.submitList(animationPack.listFrames.mapIndexed { index, frame ->
            FrameSelector(frame, index == 0)
        })

        viewModel.frameBitmaps.observe(
            viewLifecycleOwner,
            ObserverWrapper(15, DrawFragmentCallback(this, 9))
        )
        binding.animationViewPreview.setFps(currentFps)
        binding.buttonPlay.setOnClickListener(DrawClickListener(this, 6))
        binding.buttonExport.setOnClickListener(DrawClickListener(this, 7))
        showNativeAd("banner_draw", "native_draw", binding.banner, binding.nativeAdView)

        binding.listFrame.addOnScrollListener(FrameScrollListener(this))

        // Skipped when the fragment is detached; the guide dialog shows while the preference reads
        // true (true when the key is absent), and markDrawTutorialSeen runs right after it is
        // shown.
        activity?.let { ctx ->
            if (SharedPrefsUtil.getPrefs(ctx).getBoolean("KEY_IS_FIRST_TIME_DRAW", true)) {
                logEvent("guide_video_show_0")
                GuideVideoDialog().show(this@DrawFragment.childFragmentManager, null)
                SharedPrefsUtil.markDrawTutorialSeen(ctx)
            }
        }

        viewModel.pendingImagePath.observe(
            viewLifecycleOwner,
            ObserverWrapper(15, DrawFragmentCallback(this, 5))
        )
        viewModel.pendingPhotoPath.observe(
            viewLifecycleOwner,
            ObserverWrapper(15, DrawFragmentCallback(this, 3))
        )
        viewModel.pendingName.observe(
            viewLifecycleOwner,
            ObserverWrapper(15, DrawFragmentCallback(this, 6))
        )
        viewModel.font.observe(
            viewLifecycleOwner,
            ObserverWrapper(15, DrawFragmentCallback(this, 7))
        )
        viewModel.color.observe(
            viewLifecycleOwner,
            ObserverWrapper(15, DrawFragmentCallback(this, 8))
        )
        viewModel.brushSizeLive.observe(
            viewLifecycleOwner,
            ObserverWrapper(15, DrawFragmentCallback(this, 4))
        )
        viewModel.brushShapeLive.observe(
            viewLifecycleOwner,
            ObserverWrapper(15, DrawFragmentCallback(this, 2))
        )

        updateToolButtons()
    }

    /**
     * Iterates over the pack's frame count, not the child count. If fewer views exist, elementAt
     * throws, the exception is printed, and the frames collected so far are returned. Example with
     * 3 frames: frame 1 reads its DrawingView at child 2 and its StickerView at child 3.
     */
    fun collectFrameBitmaps(): ArrayList<Bitmap> {
        val list = ArrayList<Bitmap>()
        try {
            val size = args.animationPack.listFrames.size
            for (i in 0 until size) {
                // Each frame is a DrawingView followed by its StickerView
                val frameView = binding.layoutDraw.children.elementAt(i * 2) as DrawingView
                val frameStickers = binding.layoutDraw.children.elementAt(i * 2 + 1) as StickerView
                // The sticker layer is rendered at the current ratio first, and exportDrawing then
                // receives that bitmap together with a flag that is true whenever previewBitmap is
                // set.
                val bitmap = frameStickers.createBitmap(ratio.value)
                list.add(frameView.exportDrawing(bitmap, previewBitmap != null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * image is only handed to the load callback; the drawing views are reset to the brush even
     * when no image path is pending.
     */
    fun applyImage(image: ShapeType) {
        try {
            isLoading = true
            binding.imgPreview.visibility = View.GONE

            // Apply pending image if any
            if (pendingImagePath.isNotEmpty()) {
                ImageBinder.loadBitmap(
                    pendingImagePath,
                    requireContext(),
                    StickerClickCallback(7, this, image),
                    true
                )
                // Cleared right after the load call is made, so a second applyImage does not load
                // the same path again.
                pendingImagePath = ""
            }
            resetDrawingViews()
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorToast()
        }
    }

    /**
     * Every frame, not just the visible one, returns to the brush with strokeSettings and
     * brushColor, and flood fill is switched off.
     */
    fun resetDrawingViews() {
        currentTool = DrawTool.BRUSH
        updateToolButtons()

        binding.layoutDraw.children.forEach { child ->
            if (child is DrawingView) {
                child.brushSettings.apply {
                    selectBrush(strokeSettings.type)
                    setBrushSize(strokeSettings.opacity)
                    setBrushColor(brushColor.color)
                }
                child.setFloodFillMode(false)
            }
        }
    }

    /**
     * Repaints only the backgrounds using newRatio and does not assign ratio. The loop runs over
     * the frameBitmaps count and expects a DrawingView at every even index; a mismatch throws and
     * shows the error toast.
     */
    fun applyRatio(newRatio: PageInfo) {
        try {
            val bitmaps = viewModel.frameBitmaps.value ?: emptyList()
            for (i in 0 until bitmaps.size) {
                val frameView = binding.layoutDraw.children.elementAt(i * 2) as DrawingView
                frameView.setBackgroundImage(newRatio.value, bitmaps[i])
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorToast()
        }
    }

    fun showImagePicker() {
        // The tag lookup prevents a second sheet from opening when the button is tapped again
        // while one is already showing.
        if ((childFragmentManager.findFragmentByTag("image_bottom_sheet_tag") as ImageBottomSheet?) == null) {
            ImageBottomSheet().apply {
                onImageSelected = DrawFragmentActions(this@DrawFragment, 1)
                tool = AnimationMode.DRAW
            }.show(childFragmentManager, "image_bottom_sheet_tag")
        }
    }

    fun stopPreview() {
        with(binding.animationViewPreview) {
            // stopAnimation is called only while the animation job is active, but the view is
            // hidden and the play icon restored in every case.
            if (animationJob?.isActive == true) {
                stopAnimation()
            }
            visibility = View.INVISIBLE
        }

        binding.buttonPlay.setImageResource(R.drawable.ic_play)
    }

    fun updateToolButtons() {
        // At most one of the three buttons is activated; tools other than these three leave all of
        // them off.
        binding.buttonBrush.isActivated = currentTool == DrawTool.BRUSH
        binding.buttonEraser.isActivated = currentTool == DrawTool.ERASER
        binding.buttonBucket.isActivated = currentTool == DrawTool.BUCKET
    }

    fun updateUndoRedoButtons() {
        try {
            // A null drawingView makes both comparisons false (null == false is false), so both
            // buttons show as inactive.
            binding.buttonUndo.isActivated = drawingView?.isUndoStackEmpty() == false
            binding.buttonRedo.isActivated = drawingView?.isRedoStackEmpty() == false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The background picture picked in the background sheet, once loaded. */
    fun getOverlayBitmap(): Bitmap? = savedBitmap

    /**
     * StickerViews are skipped, so the action only receives DrawingViews.
     */
    fun forEachDrawingView(action: (DrawingView) -> Unit) {
        binding.layoutDraw.children.forEach { if (it is DrawingView) action(it) }
    }

    /**
     * One DrawingView (the frame as its background) and one StickerView per frame, in pairs, into
     * layoutDraw; the first frame is shown and drawn on.
     */
    fun addFrameViews(frames: List<Bitmap>) {
        // Clearing first makes a repeated call rebuild the pairs instead of appending to them,
        // which keeps the i*2 / i*2+1 indexing valid.
        binding.layoutDraw.removeAllViews()
        frames.forEachIndexed { index, frame ->
            val frameView = layoutInflater.inflate(R.layout.layout_drawing_view, binding.layoutDraw, false) as DrawingView
            val frameStickers = layoutInflater.inflate(R.layout.layout_sticker_view, binding.layoutDraw, false) as StickerView
            frameView.setUndoAndRedoEnable(true)
            frameView.setBackgroundImage(ratio.value, frame)
            frameView.setOnDrawListener {
                // A stroke marks the frame drawn and enables preview and export.
                isLoading = true
                // Checked because frames may be longer than firstTimeFlags, which is sized from
                // the pack and not from this list.
                if (index < firstTimeFlags.size) firstTimeFlags[index] = false
                updateUndoRedoButtons()
            }
            binding.layoutDraw.addView(frameView)
            binding.layoutDraw.addView(frameStickers)
        }
        // The current tool is applied to the new views: BRUSH resets all of them, ERASER goes
        // through DrawObserver with fillSettings, and BUCKET turns on flood fill with bucketColor.
        when (currentTool) {
            DrawTool.BRUSH -> resetDrawingViews()
            DrawTool.ERASER -> DrawObserver(this, 11).invoke(fillSettings)
            DrawTool.BUCKET -> forEachDrawingView {
                it.setFloodFillMode(true)
                it.setcolorForFF(bucketColor.color)
            }
        }
        // With an empty frame list the child count is 0, so selectFrame returns early and
        // drawingView keeps its previous value.
        selectFrame(0)
    }

    /** Shows frame [position] (its DrawingView and StickerView) and makes it the one drawn on. */
    fun selectFrame(position: Int) {
        // Each frame owns two children. Example: 6 children give 3 frames, so positions 0–2 are
        // accepted and 3 is ignored.
        val count = binding.layoutDraw.childCount / 2
        if (position !in 0 until count) return
        for (i in 0 until count) {
            val visibility = if (i == position) View.VISIBLE else View.INVISIBLE
            binding.layoutDraw.getChildAt(i * 2).visibility = visibility
            binding.layoutDraw.getChildAt(i * 2 + 1).visibility = visibility
        }
        // Undo, redo and new strokes now go to this pair, and the undo/redo buttons are refreshed
        // for its stacks below.
        drawingView = binding.layoutDraw.getChildAt(position * 2) as DrawingView
        stickerView = binding.layoutDraw.getChildAt(position * 2 + 1) as StickerView
        frameAdapter.submitList(animationPack.listFrames.mapIndexed { index, frame ->
            FrameSelector(frame, index == position)
        })
        updateUndoRedoButtons()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Assigning value sets the lists immediately; the fragment is gone, and the
        // activity-scoped view model would otherwise keep these bitmaps.
        viewModel.previewFrames.value = ArrayList()
        viewModel.frameBitmaps.value = ArrayList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firstTimeFlags.fill(true)
        viewModel.frameBitmaps.value = ArrayList()
        viewModel.previewFrames.value = ArrayList()
        // postValue applies these resets later on the main thread, while the two list resets above
        // take effect at once.
        viewModel.pendingImagePath.postValue("")
        viewModel.pendingPhotoPath.postValue("")
        viewModel.pendingName.postValue("")
        viewModel.font.postValue(FontItem.DEFAULT)
        viewModel.color.postValue(ColorItem.DEFAULT)
        // A new view starts with export allowed again and with isLoading cleared.
        isFreshStart = true
        isLoading = false
    }

    override fun onStart() {
        super.onStart()
        // The preview resumes only if it was left visible; stopPreview hides it, so a stopped
        // preview stays stopped.
        if (binding.animationViewPreview.isVisible) {
            binding.animationViewPreview.startAnimation()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the animation while the fragment is not visible, and onStart restarts it.
        if (binding.animationViewPreview.isVisible) {
            binding.animationViewPreview.stopAnimation()
        }
    }
}
