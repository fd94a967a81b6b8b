package com.evnelia.drawing.animation.model

/** A background image to draw on: its title, its image link and whether it is chosen. */
data class BackgroundModel(val title: String = "", val link: String = "", val isSelected: Boolean = false)
