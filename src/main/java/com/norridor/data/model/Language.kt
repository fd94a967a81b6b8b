/*
 * Each constant pairs the code saved as a preference with a native display name and a flag
 * drawable; values() lists them in declaration order, English first.
 */
package com.norridor.data.model

import com.evnelia.drawing.animation.R

/** Languages the app offers (each has its strings in `res/values-<countryCode>`); [countryCode] is what `pref_language_code` saves. */
enum class Language(val countryCode: String, val displayName: String, val flag: Int) {
    ENGLISH("en", "English", R.drawable.ic_flag_en),
    SPANISH("es", "Español", R.drawable.ic_flag_es),
    FRENCH("fr", "Français", R.drawable.ic_flag_fr),
    GERMAN("de", "Deutsch", R.drawable.ic_flag_de),
    VIETNAMESE("vi", "Tiếng Việt", R.drawable.ic_flag_vi)
}
