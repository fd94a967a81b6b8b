package com.evnelia.drawing.animation.model

/** A category title with the packs gathered under it (the vertical pack list). */
data class CategoryAnimationPack(
    val title: String,
    val listAnimationPack: MutableList<AnimationPack>
)
