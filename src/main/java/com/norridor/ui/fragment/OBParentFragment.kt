/*
 * Picks the first onboarding screen when this fragment's views are set up. It reads the
 * feature-enable JSON from preferences, turns it into an onboarding step, and then either
 * navigates to the language or onboarding destination or asks the host activity to finish
 * onboarding. The host is stored as listener in onAttach, so setupViews depends on attach having
 * run first.
 */
package com.norridor.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evnelia.drawing.animation.MainActivity
import com.evnelia.drawing.animation.R
import com.norridor.data.model.EnableConfig
import databinding.OBParentBinding
import json.ConfigAdapterFactory
import json.JsonParser
import navigation.MainNavigator
import onboarding.OBParentFragmentArgs
import onboarding.OnboardingStep
import serialization.JsonBuilder
import prefs.SharedPrefs
import base.BaseBindingFragment

class OBParentFragment : BaseBindingFragment<OBParentBinding>() {


    val viewModel: OBParentFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OBParentBinding {
        val view = layoutInflater.inflate(R.layout.fragment_ob_parent, null, false)
            ?: throw NullPointerException("rootView")
        return OBParentBinding(view as ConstraintLayout)
    }


    companion object {
        /**
         * The language flag is checked before the onboarding flag, so a config with both set to
         * true yields LANGUAGE. A flag that is null or false falls through to the next check. An
         * empty stored string and a parse that returns null both use a default EnableConfig.
         */
        fun resolveOnboardingStep(): OnboardingStep {
            val prefs = SharedPrefs(16)
            val json = prefs.getString("config_enable_features")
            val config = if (json.isEmpty()) {
                EnableConfig()
            } else {
                val builder = JsonBuilder()
                builder.add(ConfigAdapterFactory(6))
                JsonParser(builder).adapter(EnableConfig::class.java).fromJson(json) ?: EnableConfig()
            }
            return when {
                config.language == true -> OnboardingStep.LANGUAGE
                config.onboarding == true -> OnboardingStep.ONBOARDING
                else -> OnboardingStep.NO_CONFIG
            }
        }
    }

    override fun setupViews() {
        val step = resolveOnboardingStep()
        if (step == OnboardingStep.LANGUAGE) {
            // The fragment's own arguments are forwarded unchanged, so the destination receives
            // the same values this fragment got.
            findNavController().navigate(R.id.languageFragment, viewModel.toBundle(), null)
        } else {
            if (step == OnboardingStep.ONBOARDING) {
                findNavController().navigate(R.id.onboardingFragment, viewModel.toBundle(), null)
            } else {
                (listener as MainActivity?)?.finishOnboarding()
            }
        }

    }


    /**
     * This stays null unless the host implements MainNavigator. In that case the NO_CONFIG branch
     * in setupViews does nothing.
     */
    var listener: MainNavigator? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainNavigator) {
            this.listener = context
        }
    }
}
