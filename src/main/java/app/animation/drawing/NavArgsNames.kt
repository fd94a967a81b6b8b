package app.animation.drawing

/** The pack-and-fps arguments under the names the preview screen and the pack taps use. */
typealias AnimationViewModel = draw.DrawFragmentArgs

typealias PreviewFragmentArgs = draw.DrawFragmentArgs
