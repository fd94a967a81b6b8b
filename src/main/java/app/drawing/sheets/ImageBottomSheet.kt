package app.drawing.sheets

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.logEventWithDefaults
import app.base.BaseSheetFragment
import app.gallery.DrawViewModel
import app.gallery.MainViewModel
import app.model.AnimationMode
import app.ui.adapter.LocalImageAdapter
import app.databinding.FragmentImageBottomSheetBinding
import app.views.ViewLookup
import com.evnelia.drawing.animation.R

/**
 * Sheet listing local images. Submit reports through the shared editor view model; cancelling
 * reports through cancelCallback.
 */
class ImageBottomSheet : BaseSheetFragment<FragmentImageBottomSheetBinding>()
{
    private val editorViewModel by fragmentViewModel<MainViewModel>()

    private val photoViewModel by fragmentViewModel<DrawViewModel>()

    lateinit var adapter: LocalImageAdapter
    var tool = AnimationMode.DRAW
    var cancelCallback: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentImageBottomSheetBinding
    {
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
        // Reached only when a lookup returned null. missingId then holds the first id that was not
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews()
    {
        // Log sheet opening event
        logEventWithDefaults("photo_show")

        // Loading is requested before observing. The observer is tied to viewLifecycleOwner, so it
        // stops when the view is destroyed, not the fragment.
        photoViewModel.loadMediaImages()
        photoViewModel.localImages.observe(viewLifecycleOwner) {
            // adapter is lateinit and set from outside. It must be assigned before the first list
            // arrives, or this throws UninitializedPropertyAccessException.
            adapter.setImages(it)
        }

        // Passes false. RatioBottomSheet passes true to the same flag.
        binding.buttonSubmit.setOnClickListener { editorViewModel.submitFlag.k(false) }
    }

    override fun onCancel(dialog: DialogInterface)
    {
        // onCancel runs only on a cancel, such as back or a touch outside, not on a dismiss from
        // code.
        cancelCallback?.invoke()
    }

}
