/*
 * Supplies a value chosen by kind: kind 0 gives a new AnimationPackAdapter2 wired through
 * CaseLambda case 7, kind 1 gives the pack array from the fragment's template args, and any other
 * kind gives the title.
 */
package app.animation.screens

import app.datastore.CaseLambda
import app.ui.adapter.AnimationPackAdapter2
import com.evnelia.drawing.animation.ui.DetailTemplateFragment

class DetailFragmentSupplier(private val fragment: DetailTemplateFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                AnimationPackAdapter2(CaseLambda(fragment, 7))
            }
            1 -> {
                (fragment.args.value as DetailTemplateFragmentArgs).animationPack
            }
            else -> {
                (fragment.args.value as DetailTemplateFragmentArgs).title
            }
        }
    }
}
