/*
 * Shows one onboarding page from a serializable item in the arguments, hiding the description view
 * and leaving the image and title. A missing item leaves the inflated layout as it is.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evnelia.drawing.animation.R
import com.norridor.data.model.OnboardingItem

/**
 * An "image" page of the onboarding module (MainPagerAdapter's onboarding pager): the item under
 * ONBOARDING_ITEM gives the image (a GIF plays) and the title.
 */
class ImageOnboardingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val item = arguments?.getSerializable("ONBOARDING_ITEM") as OnboardingItem? ?: return
        // The request is scoped to this fragment, so it stops when the fragment goes.
        Glide.with(this).load(item.imageRes).into(view.findViewById<ImageView>(R.id.imageOnboard))
        view.findViewById<TextView>(R.id.textTitle).setText(item.title)
        view.findViewById<TextView>(R.id.textDescription).visibility = View.GONE
    }
}
