package com.evnelia.drawing.animation.model

/** The direction a view slides in or out. */
enum class SlideDirection { UP, DOWN, LEFT, RIGHT }
