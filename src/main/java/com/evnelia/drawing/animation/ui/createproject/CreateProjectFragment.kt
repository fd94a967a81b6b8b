/*
 * Runs the frame-by-frame drawing editor. Each frame is a DrawingView followed by its StickerView
 * inside layoutDraw, and the frame strip mirrors those pairs as FrameItems in a ThumbnailAdapter.
 * setupViews builds the first frames and routes button taps, back presses, picker results and the
 * activity view model's picks to numbered listener and callback objects. Those objects call back
 * into the public methods and fields here. currentFrameIndex, the current view pair, the page
 * ratio and the cached background bitmap are shared by all of them. Exporting, autosave and ratio
 * changes read the frames by child position, so every frame must add its views in pairs, drawing
 * view first.
 */
package com.evnelia.drawing.animation.ui.createproject

import app.ui.adapter.ThumbnailAdapter
import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import app.drawing.sheets.ImageBottomSheet
import callback.ItemClickCallback
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.R
import com.raed.drawingview.DrawingView
import com.xiaopo.flying.sticker.StickerView
import app.slide.CenterSnapHelper
import app.slide.FragmentAction
import common.FrameItemDecoration
import common.PermissionDialogCallback
import app.slide.SharedPrefsUtil
import config.ConfigStore
import app.createproject.actions.CreateProjectAction
import app.createproject.actions.CreateProjectAction2
import app.createproject.actions.CreateProjectCallback
import app.createproject.actions.CreateProjectClickListener
import app.createproject.actions.CreateProjectArgs as CreateProjectFragmentArgs
import app.createproject.actions.VideoPickCallback
import androidx.lifecycle.lifecycleScope
import app.createproject.actions.FragmentActionReference
import app.createproject.actions.DrawFrameListener
import app.createproject.actions.ProjectSaveCoroutine
import images.ImageBinder
import databinding.CreateProjectBinding
import app.animation.drawing.ConfirmExitDialog
import dialog.GuideVideoDialog
import extensions.addBackPressCallback
import extensions.logEventWithDefaults
import extensions.navigateUp
import extensions.showErrorToast
import extensions.showNativeAd
import extensions.showToast
import image.BitmapLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.di.ExceptionLogger
import model.AnimationMode
import model.BrushConfig
import model.ColorItem
import model.DrawTool
import model.FontItem
import model.FrameItem
import model.PageInfo
import model.DEFAULT_BRUSH
import model.DEFAULT_ERASER
import model.brushSize
import model.brushType
import app.createproject.actions.selectPosition
import android.graphics.drawable.BitmapDrawable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.permissionx.guolindev.PermissionX
import shapes.ShapeItem
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.gallery.AnimationViewModel
import app.createproject.actions.WhiteSquareBitmapLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import shape.ShapeType
import app.gallery.MainViewModel
import java.util.UUID

class CreateProjectFragment : BaseBindingFragment<CreateProjectBinding>() {


    /**
     * Read lazily through the navArgs delegate, so the values below are only available once the
     * fragment has its arguments.
     */
    private val args by navArgs<CreateProjectFragmentArgs>()

    /** The navigation arguments, as CreateProjectAction2 reads them. */
    val viewModelDelegate: Lazy<CreateProjectFragmentArgs> = lazy { args }

    private val projectName by lazy { args.name }

    val imagePath by lazy { args.background }

    private val initialFps by lazy { args.fps }

    private val isLoadFromProject by lazy { args.isFromCollection }

    @JvmField val itemTouchHelper = CenterSnapHelper()
    /**
     * Starts at 6, but setupViews replaces it with the fps passed in the navigation arguments
     * before anything reads it.
     */
    @JvmField var fps = 6

    /**
     * Holds a picked image path until loadPendingImage loads it, then is cleared back to empty.
     */
    @JvmField var pendingImagePath: String = ""

    @JvmField var pendingTitle: String = ""

    /**
     * Pending values set from the view model's picks until the editor applies them.
     */
    @JvmField var pendingStickerPath: String = ""

    @JvmField var textFont: FontItem = FontItem.DEFAULT

    @JvmField var selectedColor: ColorItem = ColorItem.DEFAULT

    /**
     * The current page ratio. Its value is passed to every setBackgroundImage and sticker export,
     * so all frames share one ratio.
     */
    @JvmField var ratio: PageInfo = PageInfo.RATIO_9_16

    @JvmField var previousRatio: PageInfo = PageInfo.RATIO_9_16

    private val framesAdapter: ThumbnailAdapter by lazy {
        ThumbnailAdapter(this)
    }

    @JvmField var projectTitle: String = ""
    @JvmField var isInitialized = true
    @JvmField var previewReady = false

    /** Whether a frame has been drawn or filled in (play and export need one). */
    var isPreviewReady: Boolean
        get() = previewReady
        set(value) {
            previewReady = value
        }
    /**
     * Gate checked by requestVideoPermission before launching the video picker. onDestroyView sets
     * it back to true.
     */
    @JvmField var canImportVideo = true

    /**
     * Tool shown as active by updateToolButtons. resetToolSettings forces it back to BRUSH.
     */
    @JvmField var currentTool: DrawTool = DrawTool.BRUSH


    @JvmField var bucketColor: ColorItem = ColorItem.DEFAULT
    @JvmField var brushColor: ColorItem = ColorItem.DEFAULT
    
    /**
     * Brush and eraser settings kept apart, so switching tools can restore each one.
     * resetToolSettings applies brushConfig and brushColor to every frame.
     */
    @JvmField var brushConfig: BrushConfig = BrushConfig.DEFAULT_BRUSH
    @JvmField var eraserConfig: BrushConfig = BrushConfig.DEFAULT_ERASER

    /**
     * The visible frame's views. They are null until the first frame's posted setup runs, so
     * readers must allow for null.
     */
    @JvmField var currentDrawingView: DrawingView? = null
    @JvmField var currentStickerView: StickerView? = null

    @JvmField var videoPickerLauncher: ActivityResultLauncher<String>? = null
    @JvmField var mediaPickerLauncher: ActivityResultLauncher<*>? = null

    @JvmField var thumbnailBitmap: Bitmap? = null
    /**
     * The project background once loaded. setupFrame caches it here so later frames reuse it
     * instead of loading imagePath again.
     */
    @JvmField var previewBitmap: Bitmap? = null

    /**
     * Position in the frame list, matched against FrameItem.index by updateSelectedFrame and
     * replaceCurrentFrameImage.
     */
    @JvmField var currentFrameIndex: Int = 0

    /**
     * The autosave coroutine, cancelled in onDestroyView.
     */
    private var initJob: Job? = null
    @JvmField var projectLoadJob: Job? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CreateProjectBinding {
        // Inflated without attaching, because the fragment base attaches the returned root itself.
        return CreateProjectBinding.bind(inflater.inflate(R.layout.fragment_create_project, container, false))
    }

    // The activity's instance: the editor sheets post their picks to it.
    val viewModel: MainViewModel by activityViewModel()

    /** The frame list's adapter, as the editor's actions read it. */
    val frameAdapter: ThumbnailAdapter get() = framesAdapter

    /** The binding under the name the editor's actions use (null once the view is gone). */
    val viewBinding: CreateProjectBinding? get() = binding

    /** The project name given to this screen, as the export names its files. */
    val projectNameProvider: Lazy<String> = lazy { projectName }

    /** The collection's view model, refreshed after each autosave. */
    val sharedViewModel: Lazy<AnimationViewModel> = viewModel()

    /** The thumbnail of a blank frame. */
    @JvmField
    val blankFrameBitmap: Lazy<Bitmap> = lazy(WhiteSquareBitmapLoader)

    /** Adds a new frame's view pair at child i (the add-frame button). */
    fun insertStickerFrame(i: Int) = appendStickers(i)

    /** A picked photo, once loaded: added to the current frame as a photo sticker. */
    fun processLoadedBitmap(bitmap: Bitmap) = addImageSticker(bitmap, ShapeType.PHOTO)

    /** Adds [bitmap] to the current frame's sticker view as a sticker of type [shape]. */
    fun addImageSticker(bitmap: Bitmap, shape: ShapeType) {
        // Does nothing while no frame is current yet, since currentStickerView is still null.
        currentStickerView?.addSticker(ShapeItem(BitmapDrawable(resources, bitmap), shape))
    }

    override fun setupViews() {
        fps = initialFps
        // An empty name falls back to a timestamped title, for example "UnTitle_" followed by the
        // current epoch milliseconds.
        projectTitle = projectName.ifEmpty { "UnTitle_${System.currentTimeMillis()}" }
        logEventWithDefaults("create_draw_show")

        try {
            // Both launchers are registered inside setupViews, and a failure only shows a toast.
            // In that case the launcher stays null, and later launches through ?. do nothing.
            videoPickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), VideoPickCallback(this, 1) as ActivityResultCallback<Uri?>)
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorToast()
        }

        try {
            mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VideoPickCallback(this, 0) as ActivityResultCallback<ActivityResult>)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(R.string.import_video)
        }

        // Every control gets its own CreateProjectClickListener. The integer chooses which action
        // the listener runs, so each button needs a distinct number.
        binding.apply {
            buttonExit.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 0))
            buttonSticker.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 10))
            buttonPhoto.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 13))
            buttonVideo.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 14))
            buttonText.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 15))
            buttonShape.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 16))
            buttonRatio.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 17))
            buttonBackground.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 18))
            buttonBucket.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 19))
            buttonFps.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 20))
            buttonExpand.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 1))

            // The hardware back press goes through a CreateProjectAction rather than popping the
            // screen directly.
            addBackPressCallback(CreateProjectAction(this@CreateProjectFragment, 0))

            buttonBrush.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 2))
            buttonEraser.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 3))

            buttonFps.text = getString(R.string.fps_format, fps)

            buttonRedo.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 4))
            buttonUndo.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 5))
            buttonHow.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 6))
            listFrame.addItemDecoration(FrameItemDecoration())
            // Attaches the center-snap helper to the frame strip; selectPosition later scrolls it
            // to the current frame.
            itemTouchHelper.attachToRecyclerView(listFrame)
            listFrame.itemAnimator = DefaultItemAnimator()
            listFrame.adapter = framesAdapter

            binding.animationViewPreview.setFps(fps)
            buttonPlay.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 7))
            buttonExport.setOnClickListener(CreateProjectClickListener(this@CreateProjectFragment, 8))

            showNativeAd("banner_draw", "native_draw", banner, nativeAdView)

            // Any scroll of the frame strip hides the per-frame options panel, so the panel never
            // stays next to a thumbnail that has moved.
            listFrame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    setFrameOptionsVisible(false)
                }
            })

            val fragmentActivity = activity
            // The guide is shown when the preference is true or unset (the default is true), and
            // markDrawTutorialSeen then records that it was shown.
            if (fragmentActivity != null && SharedPrefsUtil.getPrefs(fragmentActivity).getBoolean(
                    "KEY_IS_FIRST_TIME_DRAW",
                    true
                )
            ) {
                logEventWithDefaults("guide_video_show_0")
                GuideVideoDialog().show(childFragmentManager, null)
                SharedPrefsUtil.markDrawTutorialSeen(fragmentActivity)
            }
        }

        // Each pick the activity-scoped view model publishes reaches a CreateProjectCallback with
        // its own number. The observers are tied to the view lifecycle, so they stop when the view
        // is destroyed.
        viewModel.selectedImagePath.observe(
            viewLifecycleOwner,
            Observer(CreateProjectCallback(this, 7))
        )

        viewModel.selectedStickerPath.observe(
            viewLifecycleOwner,
            Observer(CreateProjectCallback(this, 5))
        )

        viewModel.selectedText.observe(
            viewLifecycleOwner,
            Observer(CreateProjectCallback(this, 8))
        )

        viewModel.selectedFont.observe(
            viewLifecycleOwner,
            Observer(CreateProjectCallback(this, 9))
        )

        viewModel.selectedColor.observe(
            viewLifecycleOwner,
            Observer(CreateProjectCallback(this, 10))
        )

        viewModel.selectedRatio.observe(
            viewLifecycleOwner,
            Observer(CreateProjectCallback(this, 6))
        )

        viewModel.selectedBackground.observe(
            viewLifecycleOwner,
            Observer(CreateProjectCallback(this, 3))
        )

        viewModel.importedFrames.observe(
            viewLifecycleOwner,
            Observer(CreateProjectCallback(this, 4))
        )

        // A saved project is only requested from the view model here; its frames and views are not
        // built in this branch.
        if (isLoadFromProject) {
            viewModel.loadProject(projectName)
        } else {
            // A new project starts with three frames. Views are added drawing then sticker, so
            // frame i sits at children 2i and 2i+1, which collectFrameBitmaps relies on.
            for (i in 0..2) {
                val isFirst = i == 0
                val stickerView = layoutInflater.inflate(R.layout.layout_sticker_view, null, false) as StickerView
                val drawingView = layoutInflater.inflate(R.layout.layout_drawing_view, null, false) as DrawingView

                binding.layoutDraw.addView(drawingView)
                binding.layoutDraw.addView(stickerView)

                // Setup is posted, so it runs after the views have been added. Only frame 0
                // becomes current; the other two stay INVISIBLE.
                drawingView.post {
                    setupFrame(drawingView)
                    if (isFirst) {
                        setCurrentDrawingView(drawingView)
                        setCurrentStickerView(stickerView)
                    } else {
                        drawingView.visibility = View.INVISIBLE
                        stickerView.visibility = View.INVISIBLE
                    }
                }
            }

            val newList = mutableListOf<FrameItem>()

            // The list entries match the three view pairs above. Only index 0 is selected, and no
            // thumbnail bitmap is set yet.
            for (i in 0..2) {
                val isFirst = i == 0
                newList.add(FrameItem(i, null, isFirst, UUID.randomUUID().toString()))
            }
            framesAdapter.submitList(newList)
            currentFrameIndex = 0
            itemTouchHelper.selectPosition(0)

            // Loads the project background from the argument path for a new project.
            BitmapLoader.loadImage(imagePath, requireContext(), CreateProjectCallback(this, 12))
        }

        // The frame buttons are wired in both branches, after the initial frames exist.
        binding.buttonAddFrame.setOnClickListener(CreateProjectClickListener(this, 9))

        binding.buttonDeleteFrame.setOnClickListener(CreateProjectClickListener(this, 11))

        binding.buttonDuplicateFrame.setOnClickListener(CreateProjectClickListener(this, 12))

        viewModel.projectFrames.observe(
            viewLifecycleOwner,
            Observer(CreateProjectCallback(this, 11))
        )

        // Autosave every five seconds on the main thread, which collectFrameBitmaps needs for
        // the views; ExceptionLogger handles exceptions thrown by the task.
        initJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main + ExceptionLogger(5)) { ProjectSaveCoroutine(this@CreateProjectFragment)(this) }

        // Syncs the tool buttons with the starting tool, BRUSH.
        updateToolButtons()
    }

    /** Adds a frame's view pair at child i; a duplicated frame starts from picture. */
    @JvmOverloads
    fun appendStickers(i: Int, picture: Bitmap? = null) {
        val stickerView = layoutInflater.inflate(R.layout.layout_sticker_view, null, false) as StickerView
        val drawingView = layoutInflater.inflate(R.layout.layout_drawing_view, null, false) as DrawingView

        // The drawing view goes at child i and its sticker view right after it. To keep the pair
        // layout, i must be even; for example, with three frames, i = 6 appends after the last
        // pair.
        binding.layoutDraw.addView(drawingView, i)
        binding.layoutDraw.addView(stickerView, i + 1)

        // Deferred like the initial frames. A duplicated frame draws picture over the project
        // background, then the old pair is hidden with GONE and the new pair becomes current.
        drawingView.post {
            setupFrame(drawingView)
            if (picture != null) {
                drawingView.setBackgroundImage(ratio.value, picture)
            }
            currentDrawingView?.visibility = View.GONE
            currentStickerView?.visibility = View.GONE
            setCurrentDrawingView(drawingView)
            setCurrentStickerView(stickerView)
        }
    }

    /**
     * A new frame's drawing view: brush size, undo and redo, the project background at the page
     * ratio, and the stroke listener that refreshes the frame's thumbnail.
     */
    fun setupFrame(drawingView: DrawingView) {
        // Every new frame starts with brush size 0.15 and undo and redo on.
        drawingView.brushSettings.setBrushSize(0.15f)
        drawingView.setUndoAndRedoEnable(true)
        val background = previewBitmap
        if (background != null) {
            drawingView.setBackgroundImage(ratio.value, background)
        } else {
            // No cached background yet: the bitmap is loaded from imagePath, cached in
            // previewBitmap and set on this view. Frames set up before the load finishes each
            // start their own load.
            ImageBinder.loadBitmap(imagePath, requireContext(), { bitmap: Bitmap ->
                previewBitmap = bitmap
                drawingView.setBackgroundImage(ratio.value, bitmap)
            }, false)
        }
        // The draw listener is created per view, so each stroke is tied to the frame it was drawn
        // on.
        drawingView.setOnDrawListener(DrawFrameListener(0, this, drawingView))
    }

    /**
     * Appends one frame item per bitmap after the existing ones, which all lose their selection
     * first.
     */
    fun appendBitmapFrames(listBitmap: List<Bitmap>) {
        val newList = mutableListOf<FrameItem>()

        val oldList = this.framesAdapter.currentList.map {
            it.copy(isSelected = false)
        }

        newList.addAll(oldList)

        // New indices continue from the current count. For example, 3 existing frames plus 2
        // bitmaps gives indices 3 and 4, only index 4 selected, and currentFrameIndex ends at 4.
        val startIndex = newList.size

        listBitmap.forEachIndexed { index, bitmap ->
            val isSelected = index == listBitmap.size - 1
            val newItem = FrameItem(
                startIndex + index,
                bitmap,
                isSelected,
                UUID.randomUUID().toString()
            )
            newList.add(newItem)
        }

        // submitList gets a new list, so the adapter can compare it with the previous one.
        this.framesAdapter.submitList(newList)
        // The last appended frame becomes the current one
        currentFrameIndex = newList.size - 1
        itemTouchHelper.selectPosition(currentFrameIndex)
    }

    fun resetToolSettings() {
        currentTool = DrawTool.BRUSH
        updateToolButtons()
        // Only DrawingView children are changed; sticker views in the same container are skipped
        // by the type check. Flood fill is turned off on every frame, not just the current one.
        binding.layoutDraw.children.forEach {
            if (it is DrawingView) {
                val brushSetting = it.brushSettings
                brushSetting.selectBrush(this.brushConfig.brushType)

                brushSetting.setBrushSize(this.brushConfig.brushSize)
                brushSetting.setBrushColor(this.brushColor.color)
                it.setFloodFillMode(false)
            }
        }
    }


    fun loadPendingImage(shape: ShapeType) {
        try {
            // The preview is marked ready and the placeholder hidden even when no image is
            // pending.
            isPreviewReady = true
            binding.imgPreview.visibility = View.GONE
            // The path is passed to the loader and then cleared, so a second call does not add the
            // same image again. When the path is empty, only the tools are reset.
            if (pendingImagePath.isNotEmpty()) {
                BitmapLoader.loadBitmap(
                    pendingImagePath,
                    requireContext(),
                    ItemClickCallback(8, this, shape),
                    true
                )
                pendingImagePath = ""
            }
            resetToolSettings()
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorToast()
        }
    }

    fun updateSelectedFrame() {
        // Selects exactly the item whose index equals currentFrameIndex. For example, with index 1
        // current, only frame 1 is marked selected; if no index matches, none is.
        val newList = framesAdapter.currentList.map {
            it.copy(isSelected = it.index == currentFrameIndex)
        }
        framesAdapter.submitList(newList)
    }
    
    fun requestVideoPermission() {
        val sdkInt = Build.VERSION.SDK_INT
        // Android 13 (TIRAMISU) and later check READ_MEDIA_VIDEO; earlier versions check
        // READ_EXTERNAL_STORAGE. A result of 0 is PERMISSION_GRANTED.
        val isGranted = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(MainApplication.instance!!, Manifest.permission.READ_MEDIA_VIDEO) == 0
        } else {
            ContextCompat.checkSelfPermission(MainApplication.instance!!, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
        }
        if (isGranted) {
            // With the permission held, the GetContent picker opens for any video type, but only
            // while canImportVideo is still true.
            if (canImportVideo) {
                videoPickerLauncher?.launch("video/*")
            } else {
                showToast(R.string.import_only_one_video)
            }
        } else {
            // Without the permission, PermissionX asks for it, with one dialog callback to explain
            // why and one to send the user to settings. FragmentAction receives the result and
            // carries onSuccess.
            val onSuccess = CreateProjectAction(this, 1)

            logEventWithDefaults("dialog_grant_gallery_show")
            val builder = PermissionX.init(this).permissions(
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    listOf(Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            )
            builder.explainReasonCallback = PermissionDialogCallback(0, this)
            builder.forwardToSettingsCallback = PermissionDialogCallback(1, this)
            builder.request(FragmentAction(this, onSuccess, 0))
        }
    }

    override fun onDestroyView() {
        // The view model belongs to the activity, and LiveData hands its last value to new
        // observers. Resetting every pick here keeps a later editor from replaying this session's
        // picks. postValue applies them asynchronously.
        super.onDestroyView()
        viewModel.selectedImagePath.postValue("")
        viewModel.selectedStickerPath.postValue("")
        viewModel.selectedText.postValue("")
        viewModel.selectedFont.postValue(FontItem.DEFAULT)
        viewModel.selectedColor.postValue(ColorItem.DEFAULT)
        viewModel.projectFrames.postValue(emptyList<Bitmap>())
        viewModel.importedFrames.postValue(emptyList<Bitmap>())
        framesAdapter.submitList(emptyList())
        // Cancels the autosave, and the flags go back to their starting values for a fresh view.
        initJob?.cancel(null)
        isInitialized = true
        isPreviewReady = false
        canImportVideo = true
    }

    /**
     * Builds one image per frame: the sticker layer is rendered at the page ratio and passed to
     * exportDrawing together with the drawing.
     */
    fun collectFrameBitmaps(): ArrayList<Bitmap> {
        val bitmaps = ArrayList<Bitmap>()
        try {
            val totalSize = framesAdapter.currentList.size
            // The frame count comes from the adapter, but the views come from the child positions.
            // For example, frame 2 reads children 4 and 5.
            for (i in 0 until totalSize) {
                // Each frame is a drawing view at 2 * i followed by its sticker view
                val currentDrawingView =
                    binding.layoutDraw.children.elementAt(i * 2) as DrawingView
                val currentStickerView =
                    binding.layoutDraw.children.elementAt(i * 2 + 1) as StickerView
                val stickerImage = currentStickerView.createBitmap(ratio.value)
                val bitmap = currentDrawingView.exportDrawing(stickerImage, true)
                bitmaps.add(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmaps
    }

    override fun onStart() {
        super.onStart()
        val animationView = binding.animationViewPreview
        // 0 is View.VISIBLE, so the preview only restarts if it was showing when the fragment
        // stopped.
        if (animationView.visibility == 0) {
            binding.animationViewPreview.startAnimation()
        }
    }

    override fun onStop() {
        super.onStop()
        val animationView = binding.animationViewPreview
        // The preview is paused while the screen is not visible.
        if (animationView.visibility == 0) {
            binding.animationViewPreview.stopAnimation()
        }
    }

    /**
     * Set current active drawing view.
     */
    fun setCurrentDrawingView(currentView: DrawingView) {
        currentDrawingView = currentView
        // Makes the view VISIBLE and refreshes undo and redo for the new current frame. Hiding the
        // previous view is left to the caller.
        currentView.visibility = 0
        updateUndoRedoButtons()
    }
    
    /**
     * Set current active sticker view.
     */
    fun setCurrentStickerView(stickerView: StickerView) {
        currentStickerView = stickerView
        stickerView.visibility = 0
    }
    
    fun showImagePicker() {
        // Looks the sheet up by tag, so repeated taps do not open a second one while the first is
        // shown.
        val existingFragment =
            childFragmentManager.findFragmentByTag("image_bottom_sheet_tag") as ImageBottomSheet?
        if (existingFragment == null) {
            val onImageSelected = FragmentActionReference(this, 1)
            val mode = AnimationMode.CREATE_PROJECT
            val imageBottomSheet = ImageBottomSheet()
            // The sheet reports its choice through FragmentActionReference and runs in
            // CREATE_PROJECT mode.
            imageBottomSheet.onImageSelected = onImageSelected
            imageBottomSheet.mode = mode
            imageBottomSheet.show(childFragmentManager, "image_bottom_sheet_tag")
        }
    }
    
    fun stopPreviewAnimation() {
        val animationView = binding.animationViewPreview

        val currentJob = animationView.job
        // Stops only a running animation, but always hides the preview and shows the play icon
        // again.
        if (currentJob != null && currentJob.isActive) {
            animationView.stopAnimation()
        }
        animationView.visibility = View.INVISIBLE
        binding.buttonPlay.setImageResource(R.drawable.ic_play)
    }
    
    fun updateToolButtons() {
        binding.apply {
            // Exactly one of the three buttons is activated, the one matching currentTool.
            buttonBrush.isActivated = currentTool == DrawTool.BRUSH
            buttonEraser.isActivated = currentTool == DrawTool.ERASER
            buttonBucket.isActivated = currentTool == DrawTool.BUCKET
        }
    }
    
    fun setFrameOptionsVisible(isVisible: Boolean) {
        if (isVisible) {
            // Only opening the panel is logged; the scroll listener closes it without logging.
            logEventWithDefaults("draw_click_second_frame")
        }

        val layoutFrameOption = binding.layoutFrameOption
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        layoutFrameOption.visibility = visibility
    }
    
    fun replaceCurrentFrameImage(itemBitmap: Bitmap) {
        // Only the item at currentFrameIndex is replaced. It keeps its index and selection, and
        // gets the new bitmap and a new id.
        val updatedFrames = framesAdapter.currentList.map { frameItem ->
            if (frameItem.index == currentFrameIndex) {
                frameItem.copy(
                    bitmap = itemBitmap,
                    id = UUID.randomUUID().toString(),
                )
            } else {
                frameItem
            }
        }
        framesAdapter.submitList(updatedFrames)
    }
    
    fun handleBackPressed() {
        logEventWithDefaults("create_draw_click_back")

        // The flag can be null. Only an explicit false leaves at once; true or null shows the exit
        // confirmation dialog.
        val shouldShowDialog = ConfigStore(16).readFlag("is_show_dialog_exit_drawing")
        if (shouldShowDialog != null) {
            if (!shouldShowDialog) {
                navigateUp()
            } else {
                val callback = CreateProjectAction2(this, 3)
                val imagePath = ConfirmExitDialog()
                imagePath.onExitConfirmed = callback
                imagePath.show(childFragmentManager, null)
            }
        } else {
            val callback = CreateProjectAction2(this, 3)
            val imagePath = ConfirmExitDialog()
            imagePath.onExitConfirmed = callback
            imagePath.show(childFragmentManager, null)
        }
    }
    
    fun applyRatioToFrames(pageInfo: PageInfo) {
        // The frames are collected first, and their count decides how many drawing views get a new
        // background at the new ratio.
        val bitmaps = collectFrameBitmaps()
        for (i in bitmaps.indices) {
            val currentDrawingView = binding.layoutDraw.children.elementAt(i * 2) as DrawingView
            val bitmap = bitmaps[i]
            currentDrawingView.setBackgroundImage(pageInfo.value, previewBitmap)
        }
    }
    
    fun updateUndoRedoButtons() {
        try {
            // Comparing with false means a missing current view leaves both buttons off. A button
            // is activated only when its stack has entries.
            binding.buttonUndo.isActivated = currentDrawingView?.isUndoStackEmpty() == false
            binding.buttonRedo.isActivated = currentDrawingView?.isRedoStackEmpty() == false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /** The editor's binding, for the Java coroutine steps. */
        @JvmStatic
        fun getBinding(fragment: CreateProjectFragment): CreateProjectBinding = fragment.binding
    }
}
