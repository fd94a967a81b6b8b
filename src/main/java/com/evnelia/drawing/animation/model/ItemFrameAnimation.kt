package com.evnelia.drawing.animation.model

import android.graphics.Bitmap

/** A drawn frame of the animation frame strip: its number, picture and selection. */
data class ItemFrameAnimation(val position: Int?, val bitmap: Bitmap?, val isSelected: Boolean)
