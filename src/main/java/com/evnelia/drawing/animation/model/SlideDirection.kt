package com.evnelia.drawing.animation.model

/** The side a view slides towards (AppUtils.slideView). */
enum class SlideDirection { UP, DOWN, LEFT, RIGHT }
