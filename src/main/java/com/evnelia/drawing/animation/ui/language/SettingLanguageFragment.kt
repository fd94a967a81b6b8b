/*
 * Lets the user pick the app language from LanguageSource.languages and stores the pick under
 * pref_language_code. setupViews wires up the list, the two submit buttons and back handling. It
 * then loads the stored code into languageCode and posts the list with that entry marked. Taps in
 * the adapter replace languageCode and repost the list. Either submit button writes languageCode,
 * pops this screen and recreates the activity so the new language takes effect.
 */
package com.evnelia.drawing.animation.ui.language

import app.ui.adapter.LanguageAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.viewbinding.ViewBinding
import base.BaseBindingFragment
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.model.LanguageApp
import databinding.SettingLanguageBinding
import language.SettingLanguageFragmentArgs
import prefs.PreferenceProvider
import source.LanguageSource
import app.ads.util.AppUtils

class SettingLanguageFragment :
    BaseBindingFragment<SettingLanguageBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SettingLanguageBinding {
        val rootView = inflater.inflate(R.layout.fragment_setting_language, container, false) as ConstraintLayout
        return SettingLanguageBinding.bind(rootView)
    }

    override fun setupViews() {
        AppUtils.logEventWithDefaults(this, "language_show")

        // isFromOnboard stays true until an onboarding screen writes false to
        // KEY_IS_SHOW_ON_BOARDING, so this toolbar is hidden only before onboarding has run.
        binding.toolbarFromOnboard.isVisible = !isFromOnboard

        binding.recyclerViewLanguage.apply {
            this.adapter = languageAdapter
            itemAnimator = DefaultItemAnimator()
        }

        binding.buttonSubmit.setOnClickListener {
            // If no item was tapped, languageCode is still the stored one, which is saved again.
            // The activity is recreated so that it shows the chosen language.
            PreferenceProvider(requireContext())
                .savePreferences { putString("pref_language_code", languageCode) }
            findNavController().popBackStack()
            requireActivity().recreate()
        }

        // Same save, pop and recreate as buttonSubmit, so both buttons store whatever languageCode
        // holds at click time.
        binding.buttonSubmitFromOnboard.setOnClickListener {
            PreferenceProvider(requireContext())
                .savePreferences { putString("pref_language_code", languageCode) }
            findNavController().popBackStack()
            requireActivity().recreate()
        }

        // Marks the language currently stored in preferences as selected
        languageCode = PreferenceProvider.languageCode(requireContext())
        // Each entry is copied with isSelect true only when its code equals languageCode; a stored
        // "de" marks just the entries whose code is "de".
        languageAdapter.submitList(LanguageSource.languages.map {
            it.copy(
                isSelect = it.languageCode == languageCode
            )
        })

        // Leaving through this button or system back saves nothing, so the stored language stays
        // as it was.
        binding.buttonBack.setOnClickListener {
            findNavController().popBackStack()
        }
        AppUtils.addBackPressCallback(this) {
            findNavController().popBackStack()
        }

        AppUtils.bindNativeAd(this, binding.nativeAdView, "native_language")
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Built on first use when the RecyclerView is set up; the click lambda refers back to
     * languageAdapter, which works because it only runs after the lazy value exists.
     */
    private val languageAdapter: LanguageAdapter by lazy {
        // The clicked item arrives untyped and is cast to LanguageApp?; a null item, or one with a
        // null code, leaves languageCode unchanged.
        LanguageAdapter { any: Any? ->
            (any as LanguageApp?).let { item ->
                item?.languageCode?.let { languageCode = it }
                canSubmit = item != null
                // Only the tapped language stays selected.
                languageAdapter.submitList(LanguageSource.languages.map { it.copy(isSelect = it.languageCode == languageCode) })
            }
        }
    }
    private val args by navArgs<SettingLanguageFragmentArgs>()
    private val isFromOnboard by lazy {
        activity?.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)
            ?.getBoolean("KEY_IS_SHOW_ON_BOARDING", true) ?: true
    }

    /**
     * Holds the pending choice; setupViews replaces "en" with the stored code before any tap can
     * reach the adapter.
     */
    private var languageCode: String = "en"
    private var canSubmit = true

}
