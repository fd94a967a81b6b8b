/*
 * Inflates the star_group layout into this LinearLayout and attaches a RatingClickListener to its
 * llCustomRating group, with this bar registered as the listener's ApplicationRatingListener.
 */
package com.bg.common.rate

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evnelia.drawing.animation.R
import app.onboarding.ui.ApplicationRatingListener
import app.onboarding.ui.RatingClickListener

class ApplicationRatingBar(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0), ApplicationRatingListener {
    @JvmField var rating = 0f
    @JvmField var onRateListener: ((Int) -> Unit)? = null

    init {
        inflate(context, R.layout.star_group, this)
        // This local rating hides the rating field and is the click handler; it gets 1 as its
        // second argument, where EmojiRatingBar passes 0.
        val rating = RatingClickListener(
            findViewById<ViewGroup>(R.id.llCustomRating), 1
        )
        rating.listener = this
    }
}
