/*
 * Shows the device's local images in a three-column grid inside a bottom sheet and records the
 * tapped image's path in a view model chosen by tool. setupViews starts the load and binds the
 * grid to DrawViewModel.localImages. onImageClick writes the path and resubmits the list with only
 * that image marked. The host supplies cancelCallback (or onImageSelected). It runs when the sheet
 * is cancelled and, through ClickListenerTask 7, on submit, so the path must be written before
 * either happens.
 */
package app.drawing.sheets

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import items.LocalImageItem
import app.analytics.logEventWithDefaults
import app.base.BaseSheetFragment
import app.gallery.DrawViewModel
import app.gallery.MainViewModel
import app.model.AnimationMode
import app.ui.adapter.LocalImageAdapter
import app.databinding.FragmentImageBottomSheetBinding
import views.ViewFinder as ViewLookup
import views.findChildView
import com.evnelia.drawing.animation.R

class ImageBottomSheet : BaseSheetFragment<FragmentImageBottomSheetBinding>()
{
    private val editorViewModel by fragmentViewModel<MainViewModel>()

    private val photoViewModel by fragmentViewModel<DrawViewModel>()

    /**
     * Built at construction with a reference to onImageClick, so the click handler exists before
     * any view does; setupViews attaches it to the grid.
     */
    var adapter: LocalImageAdapter = LocalImageAdapter(::onImageClick)
    @JvmField var tool = AnimationMode.DRAW
    @JvmField var cancelCallback: (() -> Unit)? = null

    /** The host's name for [cancelCallback]: adds the picked photo when the sheet closes. */
    var onImageSelected: (() -> Unit)?
        get() = cancelCallback
        set(value) {
            cancelCallback = value
        }

    /** The tapped photo is the one added when the sheet closes; only it is marked. The project editor (IMPORT) reads it from MainViewModel. */
    private fun onImageClick(item: LocalImageItem) {
        // IMPORT writes MainViewModel.selectedStickerPath; every other tool, DRAW included, writes
        // DrawViewModel.pendingPhotoPath.
        if (tool == AnimationMode.IMPORT) editorViewModel.selectedStickerPath.value = item.imagePath
        else photoViewModel.pendingPhotoPath.value = item.imagePath
        // If localImages holds null, an empty list is submitted. A later emission seen by the
        // observer in setupViews replaces this list with the view model's items as they are.
        adapter.submitList(photoViewModel.localImages.value.orEmpty().map { it.copy(selected = it.imagePath == item.imagePath) })
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentImageBottomSheetBinding
    {
        // Views are looked up in a fixed order and the first missing one is reported. The title is
        // only checked for presence and is not kept in the binding.
        val view = inflater.inflate(R.layout.fragment_image_bottom_sheet, container, false)
        // The id checked last names the missing view in the error
        var missingId = R.id.buttonSubmit
        val buttonSubmit = ViewLookup.findChildView(R.id.buttonSubmit, view) as ImageView?
        if (buttonSubmit != null)
        {
            missingId = R.id.recycleViewImage
            val recycleViewImage = ViewLookup.findChildView(R.id.recycleViewImage, view) as RecyclerView?
            if (recycleViewImage != null)
            {
                missingId = R.id.textviewBottomSheetTitle
                if ((ViewLookup.findChildView(R.id.textviewBottomSheetTitle, view) as TextView?) != null)
                {
                    return FragmentImageBottomSheetBinding(view as ConstraintLayout, buttonSubmit, recycleViewImage)
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the id that was being checked
        // when the lookup failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews()
    {
        // Log sheet opening event
        logEventWithDefaults("photo_show")

        binding.recycleViewImage.layoutManager = GridLayoutManager(context, 3)
        binding.recycleViewImage.adapter = adapter
        // Loading starts before observing. LiveData hands the observer its current value once the
        // view lifecycle is active, so a result that arrives earlier is not missed.
        photoViewModel.loadMediaImages()
        photoViewModel.localImages.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // ClickListenerTask 7: log, cancelCallback (add the photo), dismiss.
        binding.buttonSubmit.setOnClickListener(app.di.ClickListenerTask(this, 7))
    }

    override fun onCancel(dialog: DialogInterface)
    {
        // Runs on cancel as well as on submit, so closing the sheet either way adds whatever path
        // was last tapped.
        cancelCallback?.invoke()
    }

}
