package app.gallery

import app.ads.util.AppUtils
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ui.createanimation.DetailAnimationFragment
import draw.DrawFragmentArgs

/** Raises the fps picker by one (up to its max); the preview follows. */
fun DrawViewModel.onIncreaseClick(fragment: DetailAnimationFragment) {
    val binding = fragment.binding
    val value = binding.fpsPicker.value
    if (value < binding.fpsPicker.maxValue) {
        binding.fpsPicker.value = value + 1
        binding.animationView.fps = value + 1
    }
}

/** Lowers the fps picker by one (down to its min); the preview follows. */
fun DrawViewModel.onDecreaseClick(fragment: DetailAnimationFragment) {
    val binding = fragment.binding
    val value = binding.fpsPicker.value
    if (value > binding.fpsPicker.minValue) {
        binding.fpsPicker.value = value - 1
        binding.animationView.fps = value - 1
    }
}

/** Logs the choice and opens the draw screen with the pack and the chosen fps. */
fun DrawViewModel.onContinueClick(fragment: DetailAnimationFragment) {
    val fps = fragment.binding.animationView.fps
    AppUtils.logEventWithDefaults(fragment, "detail_animation_click_drawing",
        mapOf("animation" to fragment.animationPack.title, "fps" to fps.toString()), 4)
    AppUtils.sendAppEvent(fragment, R.id.drawFragment, DrawFragmentArgs(fragment.animationPack, fps).toBundle())
}
