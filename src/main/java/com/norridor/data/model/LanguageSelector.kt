/*
 * Pairs a Language with a selection flag; isCheck() only returns isSelector.
 */
package com.norridor.data.model

/** One row of the onboarding language list: a language and whether it is the selected one. */
data class LanguageSelector(val language: Language, val isSelector: Boolean = false) {
    fun isCheck(): Boolean = isSelector
}
