/*
 * Builds the language list once, on first use of the object, in the declaration order of Language.
 */
package source

import com.evnelia.drawing.animation.model.LanguageApp
import com.norridor.data.model.Language

/** The languages of the settings language screen, one per [Language], none selected. */
object LanguageSource {
    @JvmStatic
    val languages: List<LanguageApp> = Language.values().map {
        LanguageApp(it.countryCode, it.displayName, it.flag)
    }
}
