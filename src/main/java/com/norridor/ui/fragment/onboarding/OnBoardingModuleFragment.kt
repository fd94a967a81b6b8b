/*
 * Shows the onboarding pages in a pager with dots and a Next button. onAttach takes the host as
 * navigator and onCreateView inflates the layout into the binding. onViewCreated then reads the
 * pages from the arguments and wires the adapter, the dots and the click. onDestroyView and
 * onDetach drop the binding and the navigator again, so the binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.norridor.ui.fragment.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.di.ClickListenerTask
import app.ui.adapter.MainPagerAdapter
import com.evnelia.drawing.animation.R
import com.norridor.data.model.OnboardingConfig
import com.norridor.data.model.OnboardingItem
import databinding.OnboardingFragmentBinding
import navigation.MainNavigator
import viewmodel.OnboardingViewModel

/**
 * The onboarding module's pager: the pages of the "onboardingConfig" argument (image and
 * advertisement pages, MainPagerAdapter's onboarding form), dots, and Next (ClickListenerTask's
 * last kind: the next page, or finishing onboarding on the last one).
 */
class OnBoardingModuleFragment : Fragment() {

    @JvmField
    var binding: OnboardingFragmentBinding? = null

    /** The host, when it is a MainNavigator; null otherwise (then finishing onboarding is skipped). */
    @JvmField
    var navigator: MainNavigator? = null

    /** The pager's state: the type of the page on screen. */
    @JvmField
    val viewModel: Lazy<OnboardingViewModel> = viewModels()

    /** The pages, from the "onboardingConfig" argument. */
    var items: List<OnboardingItem> = emptyList()
        private set

    /** Whether the page on screen shows the native ad (the last page does). */
    var adVisible = false

    fun pages(): List<OnboardingItem> = items

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null instead of throwing when the host activity is not a MainNavigator.
        navigator = context as? MainNavigator
    }

    override fun onDetach() {
        super.onDetach()
        navigator = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = OnboardingFragmentBinding.bind(
            inflater.inflate(R.layout.fragment_onboarding_module, container, false) as ConstraintLayout
        )
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No arguments, no config, or a config with no pages all give an empty list, so the pager
        // shows nothing.
        items = arguments?.let { BundleCompat.getParcelable(it, "onboardingConfig", OnboardingConfig::class.java) }?.items
            ?: emptyList()
        // The binding is set in onCreateView, which always runs before this, so the !! holds.
        val binding = binding!!
        binding.viewPager.adapter = MainPagerAdapter(requireActivity(), items)
        binding.dotIndicator.attachTo(binding.viewPager)
        binding.btnNextModule.setOnClickListener(ClickListenerTask(this, NEXT_CLICK))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be freed while the fragment itself lives on, e.g. on
        // the back stack.
        binding = null
    }

    companion object {
        const val PAGE_REQUEST_CODE = 0

        /** ClickListenerTask's kind for Next (its last, default branch). */
        private const val NEXT_CLICK = 26
    }
}
