/*
 * Passes, through a Bundle, whether the language screen was opened from settings.
 */
package language

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the settings language screen: "isFromSetting" (false when absent). */
class SettingLanguageFragmentArgs(val isFromSetting: Boolean = false) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("isFromSetting", isFromSetting) }

    companion object {
        /**
         * Never throws: a bundle without the key reads as false, the default.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingLanguageFragmentArgs =
            SettingLanguageFragmentArgs(bundle.getBoolean("isFromSetting", false))
    }
}
