package com.evnelia.drawing.animation.adapter

/** One frame thumbnail of a pack: its image URL and whether it is the selected frame. */
data class FrameSelector(val frameUrl: String, val isSelected: Boolean = false)
