package models

/** The brush and colour of the brush, eraser and bucket sheets (the adapters' items). */
typealias BrushType = items.BrushConfig

typealias ColorState = items.ColorItem
