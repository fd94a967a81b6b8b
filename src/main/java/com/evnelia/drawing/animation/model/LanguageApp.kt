/*
 * A settings row for one language; entries reads LanguageSource.languages on every access instead
 * of keeping its own copy, and isSelected() only returns isSelect.
 */
package com.evnelia.drawing.animation.model

import source.LanguageSource

/** One row of the settings language list: code (saved as `pref_language_code`), name, flag, selected. */
data class LanguageApp(
    val languageCode: String,
    val language: String,
    val flag: Int,
    val isSelect: Boolean = false
) {
    fun isSelected(): Boolean = isSelect

    companion object {
        /** All languages the app offers. */
        val entries: List<LanguageApp>
            get() = LanguageSource.languages
    }
}
