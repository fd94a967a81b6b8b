package com.evnelia.drawing.animation.databinding

/** The editor binding under the generated-binding package some callers import. */
typealias CreateProjectBinding = databinding.CreateProjectBinding
