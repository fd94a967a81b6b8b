package app.animation.drawing

/** The pack-and-fps arguments under the name the preview screen uses. */
typealias PreviewFragmentArgs = draw.DrawFragmentArgs
