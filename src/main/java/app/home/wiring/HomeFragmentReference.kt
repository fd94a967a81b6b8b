/*
 * Adapts HomeFragment click handling into a one-argument function, with HomeFragment as the bound
 * receiver. In invoke, kind 0 handles a "see more" tap on a category, and every other kind handles
 * a tap on a single pack.
 */
package app.home.wiring

import android.os.Bundle
import app.ads.util.AppUtils
import app.animation.screens.DetailTemplateFragmentArgs
import app.callback.SwitchRunnable
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.model.AnimationPack
import com.evnelia.drawing.animation.model.CategoryAnimationPackV12
import com.evnelia.drawing.animation.ui.home.HomeFragment
import kotlin.jvm.internal.FunctionReferenceImpl

class HomeFragmentReference(fragment: HomeFragment, @JvmField val kind: Int) :
    FunctionReferenceImpl(
        1, fragment,
        HomeFragment::class.java,
        if (kind != 1) "onClickSeeMore" else "onCLickItem",
        if (kind != 1) "onClickSeeMore(Lcom/evnelia/drawing/animation/model/CategoryAnimationPackV12;)V" else "onCLickItem(Lcom/evnelia/drawing/animation/model/AnimationPack;)V",
        0
    ), Function1<Any?, Any?> {
    override fun invoke(p1: Any?) {
        // The argument must be of the type the kind expects, or the cast throws
        // ClassCastException.
        if (kind == 0) onClickSeeMore(p1 as CategoryAnimationPackV12) else onClickItem(p1 as AnimationPack)
    }

    /**
     * Logs the tap with the category title. It then copies the category's pack list into an array
     * and puts it with the title into a bundle under "animationPack" and "title". That bundle is
     * sent with R.id.detailTemplateFragment through AppUtils.sendAppEvent.
     */
    private fun onClickSeeMore(categoryAnimationPack: CategoryAnimationPackV12) {
        val fragment = this.receiver as HomeFragment
        AppUtils.logEventWithDefaults(fragment, "home_click_see_more", mapOf("animation" to categoryAnimationPack.title), 4)
        val animationPacks = categoryAnimationPack.listAnimationPack.toTypedArray()
        val title = categoryAnimationPack.title
        val actionDetailTemplateFragment =
            DetailTemplateFragmentArgs(animationPacks, title)
        val bundle = Bundle()
        bundle.putParcelableArray("animationPack", actionDetailTemplateFragment.animationPack)
        bundle.putString("title", actionDetailTemplateFragment.title)
        AppUtils.sendAppEvent(fragment, R.id.detailTemplateFragment, bundle)

    }

    /**
     * Logs the pack's category and title. It then shows the rewarded ad under the same "full_home"
     * key used by AnimationCategoryFragment, but with SwitchRunnable kind 27.
     */
    private fun onClickItem(pack : AnimationPack){
        val fragment = this.receiver as HomeFragment
        AppUtils.logEvent(fragment, "home_select_animation", hashMapOf<String, Any>("category" to pack.category, "animation" to pack.title), true)
        AppUtils.showRewardedAd(fragment, "full_home", SwitchRunnable(27, fragment, pack))
    }
}
