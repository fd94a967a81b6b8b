package app.home.wiring

import app.ads.util.AppUtils
import app.animation.screens.ExitDialogFragment
import prefs.SharedPrefs

import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.evnelia.drawing.animation.model.CategoryAnimationPackV12
import app.ui.adapter.MainPagerAdapter
import com.evnelia.drawing.animation.ui.home.HomeCategoryFragment
import x1.ValueObserver
import kotlin.jvm.internal.Lambda

/**
 * kind picks the branch: 0 takes a category list, and any other value takes a Boolean success
 * flag.
 * Kind 2 is the back press (TaskRunner kind 20's work): the exit dialog, or finishing the app when
 * the remote flag `is_show_dialog_exit_app` is false (an absent flag counts as true).
 */
class HomeCategoryLambda(@JvmField val fragment: HomeCategoryFragment, @JvmField val kind: Int) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when(kind){
            0 ->{
                val items = p0 as List<*>
                // The loading view stays up while the list is empty.
                fragment.binding!!.loadingView.visibility = if (items.isNotEmpty()) View.GONE else View.VISIBLE
                fragment.pagerAdapter = MainPagerAdapter(fragment, items)
                fragment.binding!!.viewPager.adapter = fragment.pagerAdapter
                TabLayoutMediator(fragment.binding!!.tabLayout, fragment.binding!!.viewPager) { tab, position -> tab.text = (items[position] as CategoryAnimationPackV12).title }.attach()
            }

            2 -> {
                AppUtils.logEventWithDefaults(fragment, "home_click_back")
                val showExitDialog = SharedPrefs(16).readFlag("is_show_dialog_exit_app")
                if (showExitDialog == null || showExitDialog) {
                    ExitDialogFragment().show(fragment.childFragmentManager, null)
                } else {
                    fragment.activity?.finish()
                }
            }

            else->{
                val isSuccess = (p0 as Boolean)
                if (isSuccess) {
                    fragment.viewModel.fetchCategories()
                    // Each emitted category list reaches a kind-0 instance, which rebuilds the
                    // pager adapter and the tab link.
                    fragment.viewModel.categories.observe(fragment.viewLifecycleOwner, ValueObserver(19, HomeCategoryLambda(fragment, 0)))
                }
            }
        }
    }
}
