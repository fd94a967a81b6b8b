package com.evnelia.drawing.animation.model

/** Whether a slide animation shows or hides its view. */
enum class SlideType { SHOW, HIDE }
