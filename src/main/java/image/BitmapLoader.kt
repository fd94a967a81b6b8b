package image

/** The project editor's name for the bitmap loader. */
typealias BitmapLoader = images.ImageBinder
