/*
 * Type aliases only, giving several names to the same classes; for example, BrushType and
 * BrushConfig are one type.
 */
package models

/** The draw screen's and sheets' names of the drawing models. */
typealias BrushType = items.BrushConfig

typealias BrushConfig = items.BrushConfig

typealias ColorState = items.ColorItem

typealias ColorItem = items.ColorItem

typealias FontItem = items.FontItem

typealias AnimationMode = model.AnimationMode

typealias DrawTool = model.DrawTool
