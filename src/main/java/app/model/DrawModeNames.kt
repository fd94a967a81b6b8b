/*
 * Aliases only: the model package's two types, also reachable under app.model.
 */
package app.model

/** The sheets' names of the editor mode and the sticker tabs. */
typealias AnimationMode = model.AnimationMode

typealias StickerCategory = model.StickerCategory
