/*
 * Shows the language picker during onboarding. The binding is built only after every required
 * child view is found. The list comes from the onboarding config's languages, with the saved
 * language highlighted. Tapping a row moves the highlight and saves that language's code. The
 * check button then goes to the onboarding screen or finishes onboarding, depending on the stored
 * feature config. A native ad is loaded into the header slot, and a screen_view event is logged on
 * every resume.
 */
package com.norridor.ui.fragment.language

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import adapter.LanguageAdapter
import com.veltelix.ads.NativeAdView
import com.bumptech.glide.loadAndShowNative
import com.evnelia.drawing.animation.MainActivity
import com.evnelia.drawing.animation.R
import com.google.android.material.card.MaterialCardView
import com.norridor.data.model.EnableConfig
import com.norridor.data.model.Language
import com.norridor.data.model.LanguageSelector
import com.norridor.data.model.OnboardingConfig
import databinding.ChooseItemBinding
import databinding.LanguageBinding
import extensions.ContextSwitcher
import java.io.Serializable
import json.ConfigAdapterFactory
import json.JsonParser
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import language.LanguageFragmentArgs
import navigation.MainNavigator
import prefs.PreferenceProvider
import serialization.JsonBuilder
import prefs.SharedPrefs
import tracking.EventLoggerFactory
import base.BaseBindingFragment
import views.ViewFinder

class LanguageFragment : BaseBindingFragment<LanguageBinding>() {

    /**
     * This is set in onAttach only when the host implements MainNavigator, and cleared in
     * onDetach, so a detached fragment keeps no reference to the activity.
     */
    var listener: MainNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainNavigator) {
            this.listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    /**
     * missingId is updated before each lookup, so the exception names the first absent view in
     * this order: btn_check, materialCard, native_ad, rv_language, toolbar_wrapper. btn_back and
     * tv_title are searched inside the wrapper and reported through toolbarMissingId. materialCard
     * must exist but is not kept in the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LanguageBinding {
        val view = layoutInflater.inflate(R.layout.fragment_language, null, false)
        var missingId = R.id.btn_check
        val btnCheck = ViewFinder.findChildViewById(R.id.btn_check, view) as ImageView?
        if (btnCheck != null) {
            missingId = R.id.materialCard
            if (ViewFinder.findChildViewById(R.id.materialCard, view) as MaterialCardView? != null) {
                missingId = R.id.native_ad
                val nativeAd = ViewFinder.findChildViewById(R.id.native_ad, view) as NativeAdView?
                if (nativeAd != null) {
                    missingId = R.id.rv_language
                    val rvLanguage = ViewFinder.findChildViewById(R.id.rv_language, view) as RecyclerView?
                    if (rvLanguage != null) {
                        missingId = R.id.toolbar_wrapper
                        val toolbarWrapper = ViewFinder.findChildViewById(R.id.toolbar_wrapper, view)
                        if (toolbarWrapper != null) {
                            var toolbarMissingId = R.id.btn_back
                            val btnBack = ViewFinder.findChildViewById(R.id.btn_back, toolbarWrapper) as ImageView?
                            if (btnBack != null) {
                                toolbarMissingId = R.id.tv_title
                                val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, toolbarWrapper) as TextView?
                                if (tvTitle != null) {
                                    val toolbar = ChooseItemBinding(toolbarWrapper as ConstraintLayout, btnBack, tvTitle, 1)
                                    return LanguageBinding(view as ConstraintLayout, btnCheck, nativeAd, rvLanguage, toolbar)
                                }
                            }
                            val resourceName = toolbarWrapper.resources.getResourceName(toolbarMissingId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    val viewModel: LanguageFragmentArgs by navArgs()

    /**
     * This is lazy, so the arguments are read the first time setupViews builds the list.
     */
    private val  onboardingConfig by lazy { viewModel.onboardingConfig }
    private val templateType by lazy { AdmobTemplateType.NATIVE_HEADER }
    /**
     * A tap on the row that is already selected does nothing. For any other row, a new list is
     * submitted after 100 ms in which only the tapped item, matched by equality, is marked. For
     * example, tapping row three while row one is marked unmarks row one and marks row three.
     */
    val  languageAdapter: LanguageAdapter by lazy {
        LanguageAdapter(onLanguageClick = { selector ->
            if (!selector.isSelector) {
                lifecycleScope.launch {
                    delay(100)
                    languageAdapter.submitList(languageAdapter.currentList.map { item ->
                        item.copy(isSelector = item == selector)
                    })
                    // The save is skipped if the fragment is no longer added once the delay ends.
                    if (isAdded) {
                        // The previous code is removed first; English is saved as an absent
                        // key, which setupView reads back as English.
                        preferenceProvider.savePreferences { remove("pref_language_code")
                            if (selector.language.countryCode != Language.ENGLISH.countryCode) {
                                putString(
                                    "pref_language_code",
                                    selector.language.countryCode
                                )
                            }
                        }
                    }
                }
            }

        })
    }
    /**
     * This is built on first use with the fragment's context, and setupViews reads its
     * preferences.
     */
    val preferenceProvider: PreferenceProvider by lazy {
        PreferenceProvider(requireContext())
    }
    private var isFirstLaunch = true
    /**
     * The event is logged on every resume, not only when the screen is first shown.
     */
    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val eventLogger = EventLoggerFactory(context).create()
        eventLogger.tracker().logEvent(
            bundleOf(
                "screen_name" to "LanguageFragment",
                "screen_class" to "LanguageFragment"
            ), "screen_view"
        )
    }

    override fun setupViews() {
        ContextSwitcher.handleBackPress(this) {}
        ContextSwitcher.logEvent(this, "language_module_show")
        // Resolves the navigation arguments before the screen is set up
        viewModel.onboardingConfig
        // The same templateType goes to the view and to loadAndShowNative below, so both use one
        // template.
        binding!!.nativeAd.setAdmobTemplateType(templateType)
       val  preferences = preferenceProvider.preferences.value
        // pref_show_language is written as true each time the views are set up, before the list is
        // filled.
        preferences.edit().putBoolean("pref_show_language", true).apply()
        binding!!.rvLanguage.apply {
            adapter = languageAdapter
            itemAnimator = DefaultItemAnimator()
        }
        // A missing code falls back to English's code. A stored code that matches no Language
        // value leaves language null, which also resolves to English below.
        val countryCode = preferences.getString(
            "pref_language_code",
            null
        ) ?: Language.ENGLISH.countryCode

        val language = Language.values().firstOrNull { it.countryCode == countryCode }
        val index = Language.values().indexOf(language ?: Language.ENGLISH)

        // Rows follow the order in the onboarding config, not the order of Language.values().
        val listLanguage = onboardingConfig.languages.toTypedArray()
        // The highlighted row is the saved language; if the config list lacks it, nothing is
        // highlighted.
        languageAdapter.submitList(listLanguage.mapIndexed { i, it ->
            LanguageSelector(
                language = it, isSelector = it == (language ?: Language.ENGLISH)
            )
        })
        // The feature config is read and parsed again at each click, so it reflects whatever is
        // stored at that moment.
        binding!!.btnCheck.setOnClickListener {
            navigateNextFromConfig()
        }
        (binding!!.toolbar.tvTitle as TextView).text = getString(R.string.text_choose_language)

        // The ad is requested after the list and button are set up, using the native_language
        // slot.
        loadAndShowNative(requireActivity(), binding!!.nativeAd, "native_language", templateType)
    }

    /**
     * Parses the stored config the same way as OBParentFragment.resolveOnboardingStep, but looks
     * only at the onboarding flag. A null or false flag leads to finishOnboarding on the host,
     * which runs only when listener is non-null.
     */
    fun navigateNextFromConfig() {
        val prefs = SharedPrefs(16)
        val json = prefs.getString("config_enable_features")
        val config = if (json.isEmpty()) {
            EnableConfig()
        } else {
            val builder = JsonBuilder()
            builder.add(ConfigAdapterFactory(6))
            JsonParser(builder).adapter(EnableConfig::class.java).fromJson(json) ?: EnableConfig()
        }
        if (config.onboarding == true) {
            val navController = findNavController()
            val bundle = Bundle()
            // This shadows the parsed EnableConfig above; from here on, config is the
            // OnboardingConfig taken from the navigation arguments.
            val config = viewModel.onboardingConfig
            // Parcelable is checked first, then Serializable. A class that implements neither
            // throws UnsupportedOperationException before any navigation happens.
            if (Parcelable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                bundle.putParcelable("onboardingConfig", config as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                    throw UnsupportedOperationException(
                        OnboardingConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("onboardingConfig", config as Serializable)
            }
            // Only the onboarding config is passed on, under the key onboardingConfig, rather than
            // the whole argument bundle.
            navController.navigate(R.id.onboardingFragment, bundle, null)
        } else {
            (listener as MainActivity?)?.finishOnboarding()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
