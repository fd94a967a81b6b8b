/*
 * Stores and applies the user's interface language. savePreferences batches edits into one apply,
 * languageCode reads the code with an English fallback, and applyLanguage turns that code into a
 * configured context. Only contexts made from applyLanguage's result see the language, so it must
 * wrap the base context before resources are read.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import com.norridor.data.model.Language
import java.util.Locale

/**
 * The app-language preferences: `pref_language_code` (the chosen language, English when absent,
 * written by the onboarding and the settings language screens) and `pref_show_language`.
 */
class PreferenceProvider(val context: Context) {

    /**
     * The file is opened only on the first use of value, so constructing a provider does no
     * preference work.
     */
    val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The caller's edits run on one editor and are committed together by apply, which writes to
     * disk in the background.
     */
    fun savePreferences(edit: SharedPreferences.Editor.() -> Unit) {
        preferences.value.edit().apply(edit).apply()
    }

    companion object {
        const val PREFS_NAME = "language_preferences"
        const val KEY_LANGUAGE_CODE = "pref_language_code"

        /** The saved language code, or English's when none is saved. */
        @JvmStatic
        fun languageCode(context: Context): String =
            PreferenceProvider(context).preferences.value.getString(KEY_LANGUAGE_CODE, null)
                ?: Language.ENGLISH.countryCode

        /**
         * Applies the saved language: sets it as the default locale and returns [base] configured
         * for it (locale and layout direction). The host activity wraps its base context with this
         * in attachBaseContext, so a recreated activity shows the chosen language.
         */
        @JvmStatic
        fun applyLanguage(base: Context): Context {
            val locale = Locale(languageCode(base))
            Locale.setDefault(locale)
            // Copying the configuration leaves base's own resources unchanged; only the returned
            // context carries the new locale and direction.
            val configuration = Configuration(base.resources.configuration)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            return base.createConfigurationContext(configuration)
        }
    }
}
