/*
 * NavController shortcuts to destinations of the app's graph.
 */
package com.evnelia.drawing.animation.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.evnelia.drawing.animation.R

/** Opens the settings screen. */
fun NavController.neSettings() {
    navigate(R.id.settingsFragment)
}

/** Opens the animation-pack list. */
fun NavController.neListAnimation() {
    navigate(R.id.listAnimationPackFragment)
}

/**
 * Opens the draw screen with [args] (the pack and fps, see draw.DrawFragmentArgs), taking the
 * preview off the back stack.
 */
fun NavController.neDraw(args: Bundle? = null) {
    // Popping up to previewFragment inclusive means Back from the draw screen skips the preview
    // and returns to whatever came before it.
    navigate(R.id.drawFragment, args, navOptions { popUpTo(R.id.previewFragment) { inclusive = true } })
}
