package app.gallery

import app.animation.drawing.DetailAnimationClickListener
import com.evnelia.drawing.animation.ui.createanimation.DetailAnimationFragment

/** Raises the fps picker by one (up to its max); the preview follows. */
fun DrawViewModel.onIncreaseClick(fragment: DetailAnimationFragment) = DetailAnimationClickListener(fragment, 1).onClick(fragment.binding.buttonIncrease)

/** Lowers the fps picker by one (down to its min); the preview follows. */
fun DrawViewModel.onDecreaseClick(fragment: DetailAnimationFragment) = DetailAnimationClickListener(fragment, 2).onClick(fragment.binding.buttonDecrease)

/** Logs the choice and opens the draw screen with the pack and the chosen fps. */
fun DrawViewModel.onContinueClick(fragment: DetailAnimationFragment) = DetailAnimationClickListener(fragment, 3).onClick(fragment.binding.buttonContinue)
