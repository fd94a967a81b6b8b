/*
 * Builds the settings screen. createBinding inflates the layout and checks that every required
 * child exists. setupViews then logs a show event and sends both the toolbar's navigation action
 * and the system back press to SettingsBackAction. It also gives each settings row its own
 * SettingsClickListener, told apart only by an integer code. The consent row's visibility comes
 * from the shared AdManager, which is created on first use with the host activity. setupViews
 * dereferences binding with !!, so binding must already be set when it runs.
 */
package com.evnelia.drawing.animation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ui.component.ItemSettings
import com.google.android.material.appbar.MaterialToolbar
import databinding.FragmentSettingsBinding
import app.ads.AdManager
import extensions.addBackPressCallback
import extensions.logEventWithDefaults
import extensions.setToolbarNavigationAction
import app.animation.screens.SettingsBackAction
import app.animation.screens.SettingsClickListener
import base.BaseBindingFragment
import views.ViewFinder

class SettingsFragment : BaseBindingFragment<FragmentSettingsBinding>() {

    companion object {
        const val initialFlag = 0
    }

    override fun setupViews() {
        logEventWithDefaults("settings_show")

        // Both back routes go through SettingsBackAction and differ only in the code passed: 0 for
        // the toolbar and 1 for the back press registered below.
        setToolbarNavigationAction(SettingsBackAction(this, 0))

        addBackPressCallback(SettingsBackAction(this, 1))

        // Each row gets its own listener instance. Codes 0 to 6 are each used exactly once across
        // the seven rows, so the integer alone tells the rows apart.
        binding!!.buttonFeedback.setOnClickListener (
            SettingsClickListener(
                this,
                2
            )
        )

        binding!!.buttonLanguage.setOnClickListener(SettingsClickListener(this, 5))

        binding!!.buttonPolicy.setOnClickListener(SettingsClickListener(this, 3))

        binding!!.buttonRate.setOnClickListener(SettingsClickListener(this, 1))

        binding!!.buttonShare.setOnClickListener(SettingsClickListener(this, 0))

        binding!!.buttonTerm.setOnClickListener(
            SettingsClickListener(
                this,
                4
            )
        )
        binding!!.buttonCmp.setOnClickListener(
            SettingsClickListener(
                this,
                6
            )
        )

        // Skipped when the fragment has no activity, which leaves buttonCmp at whatever visibility
        // the layout gives it.
        activity?.let {
            val buttonCmp = binding!!.buttonCmp
            // The ad manager is a lazily created singleton
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(it)
            }
            // The consent row is shown only while hasConsent returns true for this activity, and
            // hidden otherwise.
            buttonCmp.isVisible = AdManager.instance!!.hasConsent(it)
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // missingId always holds the ID about to be looked up, so the exception below names
        // exactly the view whose lookup returned null. Lookups run in this order: buttonCmp,
        // buttonFeedback, buttonLanguage, buttonPolicy, buttonRate, buttonShare, buttonTerm,
        // toolbar.
        var missingId = R.id.buttonCmp
        val buttonCmp = ViewFinder.findChildViewById(R.id.buttonCmp, view) as ItemSettings?
        if (buttonCmp != null) {
            missingId = R.id.buttonFeedback
            val buttonFeedback = ViewFinder.findChildViewById(R.id.buttonFeedback, view) as ItemSettings?
            if (buttonFeedback != null) {
                missingId = R.id.buttonLanguage
                val buttonLanguage = ViewFinder.findChildViewById(R.id.buttonLanguage, view) as ItemSettings?
                if (buttonLanguage != null) {
                    missingId = R.id.buttonPolicy
                    val buttonPolicy = ViewFinder.findChildViewById(R.id.buttonPolicy, view) as ItemSettings?
                    if (buttonPolicy != null) {
                        missingId = R.id.buttonRate
                        val buttonRate = ViewFinder.findChildViewById(R.id.buttonRate, view) as ItemSettings?
                        if (buttonRate != null) {
                            missingId = R.id.buttonShare
                            val buttonShare = ViewFinder.findChildViewById(R.id.buttonShare, view) as ItemSettings?
                            if (buttonShare != null) {
                                missingId = R.id.buttonTerm
                                val buttonTerm = ViewFinder.findChildViewById(R.id.buttonTerm, view) as ItemSettings?
                                if (buttonTerm != null) {
                                    missingId = R.id.toolbar
                                    // The toolbar is only checked for presence. It is not passed
                                    // into the binding, which takes the root plus the seven rows.
                                    if ((ViewFinder.findChildViewById(R.id.toolbar, view) as MaterialToolbar?) != null) {
                                        // The root is cast to LinearLayout, so a layout with
                                        // another root type fails here with a ClassCastException
                                        // rather than the missing-view error.
                                        return FragmentSettingsBinding(
                                            view as LinearLayout,
                                            buttonCmp,
                                            buttonFeedback,
                                            buttonLanguage,
                                            buttonPolicy,
                                            buttonRate,
                                            buttonShare,
                                            buttonTerm
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if buttonRate is absent,
        // missingId is still R.id.buttonRate and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
