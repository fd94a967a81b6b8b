/*
 * Shows the welcome-back screen, whose only wired behaviour is a continue button handled by
 * ClickListenerTask with code 3. createBinding inflates the layout and requires six child views to
 * exist. It throws with the name of the first missing one, but keeps only the root and the button
 * in the binding.
 */
package com.evnelia.drawing.animation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.di.ClickListenerTask
import com.veltelix.ads.NativeAdView
import com.evnelia.drawing.animation.R
import com.google.android.material.card.MaterialCardView
import databinding.FragmentWelcomeBackBinding
import base.BaseBindingFragment
import views.ViewFinder

class WelcomeBackFragment : BaseBindingFragment<FragmentWelcomeBackBinding>() {

    companion object {
        const val initialFlag = 0
    }

    override fun setupViews() {
        // Because of the !!, binding must already be set before this runs.
        binding!!.buttonContinue.setOnClickListener(ClickListenerTask(this, 3))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWelcomeBackBinding {
        val view = inflater.inflate(R.layout.fragment_welcome_back, container, false)
        // missingId is advanced before each lookup. For example, if nativeAdView is absent,
        // missingId is R.id.nativeAdView when the checks stop, and that name goes into the
        // exception.
        var missingId = R.id.buttonContinue
        val buttonContinue = ViewFinder.findChildViewById(R.id.buttonContinue, view) as AppCompatButton?
        if (buttonContinue != null) {
            missingId = R.id.cardView
            if ((ViewFinder.findChildViewById(R.id.cardView, view) as MaterialCardView?) != null) {
                missingId = R.id.imgIntroduce
                if ((ViewFinder.findChildViewById(R.id.imgIntroduce, view) as ImageView?) != null) {
                    missingId = R.id.nativeAdView
                    if ((ViewFinder.findChildViewById(R.id.nativeAdView, view) as NativeAdView?) != null) {
                        missingId = R.id.tvIntroduce
                        if ((ViewFinder.findChildViewById(R.id.tvIntroduce, view) as TextView?) != null) {
                            missingId = R.id.tvWelcome
                            if ((ViewFinder.findChildViewById(R.id.tvWelcome, view) as TextView?) != null) {
                                // The root is cast to ConstraintLayout, so another root type would
                                // throw a ClassCastException here instead of the missing-view
                                // error.
                                return FragmentWelcomeBackBinding(view as ConstraintLayout, buttonContinue)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
