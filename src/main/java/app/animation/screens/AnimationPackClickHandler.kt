/*
 * Handles a tap on a list item by logging a selection event with the item's title and sending a
 * bundle with a destination id through AppUtils.sendAppEvent. Kind 0 expects an AnimationPack and
 * targets the animation detail screen. Any other kind expects a CategoryAnimationPackV12 and
 * targets the template detail screen, whose bundle keys match what
 * DetailTemplateFragmentArgs.fromBundle reads.
 */
package app.animation.screens

import android.os.Bundle
import android.os.Parcelable
import app.ads.util.AppUtils
import app.animation.drawing.DetailAnimationArgs as DetailAnimationFragmentArgs
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.model.AnimationPack
import com.evnelia.drawing.animation.model.CategoryAnimationPackV12
import com.evnelia.drawing.animation.ui.ListAnimationPackFragment
import java.io.Serializable

class AnimationPackClickHandler(
    private val fragment: ListAnimationPackFragment,
    private val handlerKind: Int
) : Function1<Any, Unit> {

    override fun invoke(item: Any) {
        when (handlerKind) {
            0 -> {
                val g = ListAnimationPackFragment.DEFAULT_VALUE
                // This cast throws ClassCastException if the adapter passes any other type, so the
                // handler kind must match the adapter it is given to.
                val animationPack = item as AnimationPack
                val title = animationPack.title
                AppUtils.logEventWithDefaults(fragment, "list_animation_select_animation", mapOf(Pair("animation", title)), 4)
                val args = DetailAnimationFragmentArgs(animationPack)
                val bundle = Bundle()
                // The bundle encoding is chosen by the class itself, so every pack takes the same
                // branch; a class with neither interface fails on the first tap.
                if (Parcelable::class.java.isAssignableFrom(AnimationPack::class.java)) {
                    bundle.putParcelable("animationPack", args.animationPack as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(AnimationPack::class.java)) {
                        throw UnsupportedOperationException(AnimationPack::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("animationPack", args.animationPack as Serializable)
                }
                AppUtils.sendAppEvent(fragment, R.id.detailAnimationFragment, bundle)
            }
            else -> {
                val g = ListAnimationPackFragment.DEFAULT_VALUE
                val categoryAnimationPack = item as CategoryAnimationPackV12
                AppUtils.logEventWithDefaults(fragment, "list_animation_select_animation", mapOf(Pair("animation", categoryAnimationPack.title)), 4)
                val packs = categoryAnimationPack.listAnimationPack.toTypedArray()
                val args = DetailTemplateFragmentArgs(packs, categoryAnimationPack.title)
                val bundle = Bundle()
                // These are the same "animationPack" and "title" keys that fromBundle requires, so
                // renaming either key here breaks that read.
                bundle.putParcelableArray("animationPack", args.animationPack)
                bundle.putString("title", args.title)
                AppUtils.sendAppEvent(fragment, R.id.detailTemplateFragment, bundle)
            }
        }
    }
}
