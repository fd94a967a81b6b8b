/*
 * Moves the onboarding config to the language screen in a Bundle; toBundle and fromBundle use one
 * key.
 */
package language

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norridor.data.model.OnboardingConfig

/** Navigation arguments of the onboarding language screen; "onboardingConfig" is required. */
class LanguageFragmentArgs(val onboardingConfig: OnboardingConfig) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("onboardingConfig", onboardingConfig) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LanguageFragmentArgs {
            // OnboardingConfig's class loader lets the parcelable be rebuilt; a missing value
            // throws IllegalArgumentException rather than giving null arguments.
            bundle.classLoader = OnboardingConfig::class.java.classLoader
            val config = bundle.getParcelable<OnboardingConfig>("onboardingConfig")
                ?: throw IllegalArgumentException("Required argument \"onboardingConfig\" is missing")
            return LanguageFragmentArgs(config)
        }
    }
}
