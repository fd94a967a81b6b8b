package shapes

/** What an image sticker came from. */
enum class ShapeType { SHAPE, STICKER, PHOTO, TEXT }
