/*
 * Shows stickers in a bottom sheet as one ViewPager2 page per category, with matching tabs.
 * setupViews asks DrawViewModel for its preview data. On each stickerList emission it builds a
 * StickerPagerAdapter for the current tool and links the tabs to the pager. Submitting goes
 * through ClickListenerTask 10, and cancelling runs cancelCallback.
 */
package app.drawing.sheets

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.analytics.logEventWithDefaults
import app.base.BaseSheetFragment
import app.gallery.DrawViewModel
import app.model.AnimationMode
import app.model.StickerCategory
import app.ui.adapter.StickerPagerAdapter
import views.ViewFinder as ViewLookup
import views.findChildView
import com.evnelia.drawing.animation.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.FragmentStickerBottomSheetBinding

class StickerBottomSheet : BaseSheetFragment<FragmentStickerBottomSheetBinding>()
{
    private val stickerViewModel by fragmentViewModel<DrawViewModel>()

    /**
     * Enum entries in declaration order. The tab at position n takes the name of entry n, so the
     * pager must not have more pages than there are categories.
     */
    private val categories = StickerCategory.entries
    @JvmField var tool = AnimationMode.DRAW
    /**
     * Null until the first stickerList emission, and each later emission replaces it.
     */
    var pagerAdapter: StickerPagerAdapter? = null
    @JvmField var cancelCallback: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentStickerBottomSheetBinding
    {
        // Views are checked in the order submit, tabs, title, pager. The title is only checked for
        // presence and is not kept in the binding.
        val view = inflater.inflate(R.layout.fragment_sticker_bottom_sheet, container, false)
        // The id checked last names the missing view in the error
        var missingId = R.id.buttonSubmit
        val buttonSubmit = ViewLookup.findChildView(R.id.buttonSubmit, view) as ImageView?
        if (buttonSubmit != null)
        {
            missingId = R.id.tabLayout
            val tabLayout = ViewLookup.findChildView(R.id.tabLayout, view) as TabLayout?
            if (tabLayout != null)
            {
                missingId = R.id.textviewBottomSheetTitle
                if ((ViewLookup.findChildView(R.id.textviewBottomSheetTitle, view) as TextView?) != null)
                {
                    missingId = R.id.viewpagerSticker
                    val viewpagerSticker = ViewLookup.findChildView(R.id.viewpagerSticker, view) as ViewPager2?
                    if (viewpagerSticker != null)
                    {
                        return FragmentStickerBottomSheetBinding(
                            view as ConstraintLayout, buttonSubmit, tabLayout, viewpagerSticker
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews()
    {
        // Log sheet opening event
        logEventWithDefaults("sticker_show")

        stickerViewModel.preview()
        stickerViewModel.stickerList.observe(viewLifecycleOwner) {
            // Setup ViewPager2 with TabLayout
            pagerAdapter = StickerPagerAdapter(this, it, tool)
            binding.viewpagerSticker.adapter = pagerAdapter

            // Attach TabLayout to ViewPager2
            TabLayoutMediator(
                binding.tabLayout, binding.viewpagerSticker
            ) { tab, position -> tab.setText(categories[position].name) }.attach()
        }

        // ClickListenerTask 10: log, cancelCallback (add the sticker), dismiss.
        binding.buttonSubmit.setOnClickListener(app.di.ClickListenerTask(this, 10))
    }

    override fun onCancel(dialog: DialogInterface)
    {
        // Cancel runs the same cancelCallback that submit runs through ClickListenerTask 10.
        cancelCallback?.invoke()
    }


    companion object {
        /** Read by the Java listeners (a compiler stability marker; always 0). */
        @JvmField
        val `$stable`: Int = 0
    }
}
