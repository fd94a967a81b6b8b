package app.drawing.sheets

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.logEventWithDefaults
import app.base.BaseSheetFragment
import app.gallery.MainViewModel
import app.gallery.DrawViewModel
import app.model.AnimationMode
import app.ui.adapter.StickerAdapter2
import app.databinding.FragmentShapeBottomSheetBinding
import app.views.ViewLookup
import com.evnelia.drawing.animation.R

/**
 * Shape picker grid. Both the source list and the click handling depend on tool.
 */
class ShapeBottomSheet : BaseSheetFragment<FragmentShapeBottomSheetBinding>()
{
    private val shapeViewModel by fragmentViewModel<MainViewModel>()
    private val imageViewModel by fragmentViewModel<DrawViewModel>()

    lateinit var adapter: StickerAdapter2
    var tool = AnimationMode.DRAW
    var cancelCallback: (() -> Unit)? = null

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

        // tool is read once here to choose the source. The click handlers read it again on every
        // click.
        if (tool == AnimationMode.DRAW)
        {
            imageViewModel.loadLabels()
            imageViewModel.shapeLabels.observe(viewLifecycleOwner) {
                bindShapes(it)
            }
        }
        else if (tool == AnimationMode.IMPORT)
        {
            // IMPORT observes the names list of MainViewModel. Any other tool observes nothing,
            // and the grid stays empty.
            shapeViewModel.loadNames()
            shapeViewModel.shapeNames.observe(viewLifecycleOwner) {
                bindShapes(it)
            }
        }
        
        binding.buttonSubmit.setOnClickListener {
            // Submit has an effect only in DRAW mode.
            if (tool == AnimationMode.DRAW)
            {
                imageViewModel.editPath.k(true)
            }
        }
    }

    /**
     * Runs on every emission and replaces the adapter and layout manager, so the grid starts again
     * at the top.
     */
    private fun bindShapes(items: List<Any>)
    {
        adapter = StickerAdapter2 { item ->
            when (tool)
            {
                AnimationMode.DRAW ->
                {
                    // Items of the wrong type for the tool are ignored. DRAW acts only on String
                    // and IMPORT only on StickerItem.
                    if (item is String)
                    {
                        imageViewModel.changePath.k(item) // String variant
                    }
                }

                AnimationMode.IMPORT ->
                {
                    if (item is StickerItem)
                    {
                        imageViewModel.shapeLiveData.k(item)
                    }
                }
            }
        }
        adapter.setShapes(items)
        binding.recycleViewImage.adapter = adapter
        // Four columns, so for example 10 shapes fill 3 rows (4 + 4 + 2).
        binding.recycleViewImage.layoutManager = GridLayoutManager(context, 4)
    }

    override fun onCancel(dialog: DialogInterface)
    {
        cancelCallback?.invoke()
    }
}
