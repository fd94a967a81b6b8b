package com.evnelia.drawing.animation.model

/** Order of the collection lists; the alphabetical orders apply to projects only. */
enum class SortOrder { NEWEST, OLDEST, A_TO_Z, Z_TO_A }
