/*
 * Shows a four-column grid of shapes in a bottom sheet and hands the tapped shape to
 * DrawViewModel. setupViews loads a list chosen by tool: labels for DRAW, names for IMPORT. Each
 * emission goes through bindShapes, which builds a fresh adapter whose click handler writes the
 * shape according to tool. On submit, DRAW also raises editPath before ClickListenerTask 9 runs;
 * cancelling runs cancelCallback.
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
import items.NameItem
import app.analytics.logEventWithDefaults
import app.base.BaseSheetFragment
import app.gallery.DrawViewModel
import app.model.AnimationMode
import app.ui.adapter.StickerAdapter2
import app.databinding.FragmentShapeBottomSheetBinding
import views.ViewFinder as ViewLookup
import views.findChildView
import com.evnelia.drawing.animation.R

class ShapeBottomSheet : BaseSheetFragment<FragmentShapeBottomSheetBinding>()
{
    private val shapeViewModel by fragmentViewModel<DrawViewModel>()
    private val imageViewModel by fragmentViewModel<DrawViewModel>()

    /**
     * Assigned only in bindShapes, so it stays unassigned until the first list arrives, and
     * reading it before then throws.
     */
    lateinit var adapter: StickerAdapter2
    @JvmField var tool = AnimationMode.DRAW
    @JvmField var cancelCallback: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentShapeBottomSheetBinding
    {
        val view = inflater.inflate(R.layout.fragment_shape_bottom_sheet, container, false)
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
                    return FragmentShapeBottomSheetBinding(view as ConstraintLayout, buttonSubmit, recycleViewImage)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews()
    {
        // Log sheet opening event
        logEventWithDefaults("shape_show")

        // For any tool other than DRAW or IMPORT nothing is loaded or observed, and the grid stays
        // empty.
        if (tool == AnimationMode.DRAW)
        {
            imageViewModel.loadLabels()
            imageViewModel.shapeLabels.observe(viewLifecycleOwner) {
                bindShapes(it)
            }
        }
        else if (tool == AnimationMode.IMPORT)
        {
            shapeViewModel.loadNames()
            shapeViewModel.shapeNames.observe(viewLifecycleOwner) {
                bindShapes(it)
            }
        }
        
        binding.buttonSubmit.setOnClickListener {
            if (tool == AnimationMode.DRAW)
            {
                // Set before the task runs, so anything the task triggers already sees editPath as
                // true.
                imageViewModel.editPath.value = true
            }
            // ClickListenerTask 9: log, cancelCallback (add the shape), dismiss.
            app.di.ClickListenerTask(this, 9).onClick(it)
        }
    }

    private fun bindShapes(items: List<Any>)
    {
        // Replaced on every emission, so the grid always shows the latest list through a new
        // adapter, and the click handler reads tool at tap time.
        adapter = StickerAdapter2 { item ->
            when (tool)
            {
                AnimationMode.DRAW ->
                {
                    // Items of another type are ignored; both tools act on NameItem.
                    if (item is NameItem)
                    {
                        // DRAW passes only the item's url to changePath, while IMPORT passes the
                        // whole NameItem to shapeLiveData.
                        imageViewModel.changePath.value = item.url
                    }
                }

                AnimationMode.IMPORT ->
                {
                    if (item is NameItem)
                    {
                        imageViewModel.shapeLiveData.value = item
                    }
                }
            }
        }
        adapter.submitList(items)
        binding.recycleViewImage.adapter = adapter
        binding.recycleViewImage.layoutManager = GridLayoutManager(context, 4)
    }

    override fun onCancel(dialog: DialogInterface)
    {
        // Cancel runs the same cancelCallback that ClickListenerTask 9 runs on submit.
        cancelCallback?.invoke()
    }

    companion object {
        /** Read by the Java listeners (a compiler stability marker; always 0). */
        @JvmField
        val `$stable`: Int = 0
    }
}
