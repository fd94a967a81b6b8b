/*
 * Inflates the emoj_rate_group layout into this LinearLayout and attaches a RatingClickListener to
 * its llCustomRating group, with this bar registered as the listener's EmojiRatingListener.
 */
package com.bg.common.rate

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evnelia.drawing.animation.R
import app.onboarding.ui.EmojiRatingListener
import app.onboarding.ui.RatingClickListener

class EmojiRatingBar(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0), EmojiRatingListener {
    @JvmField var rating = 0f
    @JvmField var onRateListener: ((Int) -> Unit)? = null

    init {
        inflate(context, R.layout.emoj_rate_group, this)
        // This local rating hides the rating field and is the click handler; it gets 0 as its
        // second argument, where ApplicationRatingBar passes 1.
        val rating = RatingClickListener(
            findViewById<ViewGroup>(R.id.llCustomRating),
            0
        )
        rating.listener = this
    }
}
