package com.evnelia.drawing.animation.model

/** One background of the remote-config list `list_background`; link is the picture's URL or path. */
data class BackgroundModel(
    val title: String = "",
    val link: String = "",
    val isSelected: Boolean = false,
)
