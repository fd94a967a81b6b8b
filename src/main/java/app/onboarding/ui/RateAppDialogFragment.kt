/*
 * Inflates the rating layout, keeps Submit disabled until the rating bar's listener reports a tap,
 * and on Submit turns the rating into a whole star count. That count decides between the store
 * page and a thanks toast. onRated then receives the count and the dialog dismisses itself.
 * openStorePage tries the store app's own link scheme before the web page. onDismissed is tied to
 * onDestroy rather than to either button, so it also follows Submit and Later.
 */
package app.onboarding.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.bg.common.rate.ApplicationRatingBar
import com.evnelia.drawing.animation.R

/**
 * The rate dialog of settings: [title], five stars and Submit / Later. Submit (enabled once a star
 * is tapped) opens the app's store page for 4 or 5 stars, else thanks the user; then reports the
 * rating to [onRated] and closes. [onDismissed] runs whenever the dialog goes away.
 */
class RateAppDialogFragment(
    private val onRated: ((Int) -> Unit)? = null,
    private val onDismissed: (() -> Unit)? = null,
    private val title: String? = null
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_rate_app, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val submit = view.findViewById<View>(R.id.buttonSubmit)
        val ratingBar = view.findViewById<ApplicationRatingBar>(R.id.ratingBar)
        title?.let { view.findViewById<TextView>(R.id.textTitle).text = it }
        // The rating bar's listener is the only place that enables Submit, so a count is never
        // sent before a star is tapped.
        submit.isEnabled = false
        ratingBar.onRateListener = { submit.isEnabled = true }
        view.findViewById<View>(R.id.buttonLater).setOnClickListener { dismiss() }
        submit.setOnClickListener {
            // toInt truncates, so a rating of 3.5 becomes 3 and shows the toast, while 4.0 opens
            // the store.
            val stars = ratingBar.rating.toInt()
            if (stars >= 4) openStorePage() else Toast.makeText(requireContext(), R.string.thanks_for_using_our_app_text, Toast.LENGTH_SHORT).show()
            onRated?.invoke(stars)
            dismiss()
        }
    }

    private fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onDismissed?.invoke()
    }
}
