package com.evnelia.drawing.animation.model

/** Whether a slide shows or hides the view (AppUtils.slideView). */
enum class SlideType { SHOW, HIDE }
