/*
 * Keeps the draw screen's editor state as LiveData, so the sheets and the screen, sharing one
 * instance, pass picks and lists to each other. Several getters are second names for one LiveData,
 * so a write through one is seen through all. Frame lists are decoded by loadFrameBitmaps on the
 * caller's thread and then posted. The gallery, shape and sticker lists are built in
 * viewModelScope on the IO dispatcher, so they stop when the view model is cleared.
 */
package app.gallery

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ProjectRepository
import com.evnelia.drawing.animation.MainApplication
import items.BrushConfig
import items.ColorItem
import items.FontItem
import items.LocalImageItem
import items.NameItem
import model.StickerCategory
import com.evnelia.drawing.animation.model.StickerPack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.PageInfo

/**
 * The editor state shared by the draw screen (activity scope) and its sheets: the pack's frames,
 * what the sheets picked (sticker, shape, photo, text, colour, font, background, ratio), the
 * lists the sheets show, and the template detail screen's preview frames.
 */
class DrawViewModel(@JvmField val repository: ProjectRepository) : ViewModel() {

    /** The pack's frames as bitmaps, one per DrawingView of the draw screen. */
    @JvmField
    val thumbnailsLiveData = MutableLiveData<List<Bitmap>>()
    /**
     * Returns thumbnailsLiveData itself, not a copy.
     */
    val frameBitmaps get() = thumbnailsLiveData

    /** Frames of the template detail screen's looping preview. */
    @JvmField
    val previewsLiveData = MutableLiveData<List<Bitmap>>()
    /**
     * previewFrames and previewBitmaps both return previewsLiveData itself.
     */
    val previewFrames get() = previewsLiveData
    val previewBitmaps get() = previewsLiveData

    /** Sticker or shape picture picked in a sheet, added as an image sticker when it closes. */
    val pendingImagePath = MutableLiveData<String>()
    /**
     * stickerUrl and changePath are the same LiveData as pendingImagePath.
     */
    val stickerUrl get() = pendingImagePath
    val changePath get() = pendingImagePath

    /** Gallery photo picked in the photo sheet. */
    val pendingPhotoPath = MutableLiveData<String>()

    /** Text typed in the text sheet, with its [color] and [font]. */
    val pendingName = MutableLiveData<String>()
    /**
     * Returns pendingName itself.
     */
    val text get() = pendingName
    val color = MutableLiveData<ColorItem>()
    val font = MutableLiveData<FontItem>()

    val brushSizeLive = MutableLiveData<BrushConfig>()
    val brushShapeLive = MutableLiveData<ColorItem>()

    /** Background picture picked in the background sheet. */
    val backgroundLiveData = MutableLiveData<String>()

    /** Ratio label ("1:1", "4:3", "3:4", "9:16") picked in the ratio sheet. */
    val ratioChangeFlag = MutableLiveData<String>()
    /**
     * Returns ratioChangeFlag itself, the value pickedRatio reads.
     */
    val ratio get() = ratioChangeFlag

    val submitFlag = MutableLiveData<Boolean>()
    val editPath = MutableLiveData<Boolean>()
    val exportPath = MutableLiveData<String>()
    val watermarkExportPath = MutableLiveData<String>()

    /** What the sheets pick for the free project editor (AnimationMode.IMPORT). */
    val ratioImportLiveData = MutableLiveData<String>()
    val importTextItem = MutableLiveData<ColorItem>()
    val shapeLiveData = MutableLiveData<Any>()

    /** Pictures of the device gallery (photo sheet). */
    @JvmField
    val mediaImagesLiveData = MutableLiveData<List<LocalImageItem>>()
    /**
     * Returns mediaImagesLiveData itself.
     */
    val localImages get() = mediaImagesLiveData

    /** Shape pictures (shape sheet). */
    @JvmField
    val labelsLiveData = MutableLiveData<List<NameItem>>()
    /**
     * shapeLabels and shapeNames both return labelsLiveData itself.
     */
    val shapeLabels get() = labelsLiveData
    val shapeNames get() = labelsLiveData

    /** Sticker pictures (sticker sheet), one pack per tab: assets/sticker/<folder>. */
    val stickerList = MutableLiveData<List<StickerPack>>()

    /**
     * The !! throws if MainApplication.instance is still null, so the loaders here must run only
     * after it is set.
     */
    private val context: Context get() = MainApplication.instance!!

    /**
     * Both frame loaders share this decoding: a frame that fails is left out, so the result may be
     * shorter than urls.
     */
    private fun decode(urls: List<String>): List<Bitmap> = loadFrameBitmaps(urls)

    /** Loads the pack's frames (draw screen); call it off the main thread. */
    fun loadThumbnails(urls: List<String>) {
        // postValue allows any thread, but the decoding blocks the caller.
        thumbnailsLiveData.postValue(decode(urls))
    }

    /** Loads the detail screen's preview frames; call it off the main thread. */
    suspend fun loadPreviewFrames(urls: List<String>) {
        // Although it suspends, nothing here switches thread, so the blocking decode runs on the
        // caller's dispatcher.
        previewsLiveData.postValue(decode(urls))
    }

    fun loadMediaImages() {
        viewModelScope.launch(Dispatchers.IO) {
            val paths = ArrayList<String>()
            // On any failure the stack trace is printed and the paths gathered so far are still
            // posted, possibly an empty list.
            try {
                // Newest first by DATE_ADDED, and only the DATA column (the file path) is read. If
                // the query returns null, use is skipped and nothing is added.
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
                )?.use { cursor ->
                    val index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    // Rows whose path is null are skipped.
                    while (cursor.moveToNext()) cursor.getString(index)?.let { paths.add(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Every gallery item starts unselected.
            mediaImagesLiveData.postValue(paths.map { LocalImageItem(it, false) })
        }
    }

    private fun assetPictures(folder: String): List<String> =
        try {
            (context.assets.list(folder) ?: emptyArray()).sorted().map { "file:///android_asset/$folder/$it" }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }

    /** Shape pictures of assets/shape. */
    fun loadLabels() {
        // Each shape picture becomes an unselected NameItem.
        viewModelScope.launch(Dispatchers.IO) { labelsLiveData.postValue(assetPictures("shape").map { NameItem(it, false) }) }
    }

    /**
     * Another name for loadLabels.
     */
    fun loadNames() = loadLabels()

    /** Sticker pictures of assets/sticker/<tab folder>. */
    fun preview() {
        viewModelScope.launch(Dispatchers.IO) {
            // One StickerPack per StickerCategory entry, in enum order, titled by its info title
            // and filled from its own folder under sticker/.
            stickerList.postValue(StickerCategory.entries.map { StickerPack(it.info.title, assetPictures("sticker/" + it.info.folder)) })
        }
    }

    /** The ratio of the ratio sheet's last pick. */
    fun pickedRatio(): PageInfo = PageInfo.fromLabel(ratioChangeFlag.value)
}
