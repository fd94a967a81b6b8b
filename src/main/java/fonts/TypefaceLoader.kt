package fonts

/** The project editor's name for the text sheet's font loader. */
typealias TypefaceLoader = app.animation.drawing.TypefaceLoader
