/*
 * Receives a list of packs, shows the loading view only while the list is empty, and hands the
 * packs to one of the fragment's adapters. Kind 0 submits the flat list to gridAdapter. Any other
 * kind first groups the packs into one CategoryAnimationPack per category for the category
 * adapter.
 */
package app.animation.screens

import d9.LoadingListBinding
import app.ui.adapter.CategoryAdapter
import app.ui.adapter.CategoryPackAdapter
import com.evnelia.drawing.animation.model.AnimationPack
import com.evnelia.drawing.animation.model.CategoryAnimationPack
import com.evnelia.drawing.animation.ui.ListAnimationPackFragment

class AnimationPackListConsumer(
    private val fragment: ListAnimationPackFragment,
    private val kind: Int
) : (List<AnimationPack>) -> Unit {

    override fun invoke(packs: List<AnimationPack>) {
        when (kind) {
            0 -> {
                val g = ListAnimationPackFragment.DEFAULT_VALUE
                val loadingView = (fragment.binding!! as LoadingListBinding).loadingView
                // 8 and 0 are View.GONE and View.VISIBLE, so an empty list keeps the loader on
                // screen.
                loadingView.visibility = if (packs.isNotEmpty()) 8 else 0
                (fragment.gridAdapter as CategoryPackAdapter).submitList(packs)
            }
            // groups the packs by category
            else -> {
                val g = ListAnimationPackFragment.DEFAULT_VALUE
                val loadingView = (fragment.binding!! as LoadingListBinding).loadingView
                loadingView.visibility = if (packs.isNotEmpty()) 8 else 0
                val categoryList = ArrayList<String>()
                val result = ArrayList<CategoryAnimationPack>()
                for (animationPack in packs) {
                    val category = animationPack.category
                    // Categories keep first-seen order: packs p1, p2, p3 in categories A, B, A
                    // become [A: p1, p3] and [B: p2].
                    if (categoryList.contains(category)) {
                        val existing = result.find { it.title == animationPack.category }
                        // Both the contains check and find scan linearly, so the cost grows with
                        // packs times categories.
                        existing?.listAnimationPack?.add(animationPack)
                    } else {
                        val category2 = animationPack.category
                        categoryList.add(category2)
                        result.add(CategoryAnimationPack(animationPack.category, mutableListOf(animationPack)))
                    }
                }
                (fragment.adapter as CategoryAdapter).submitList(result)
            }
        }
    }
}
