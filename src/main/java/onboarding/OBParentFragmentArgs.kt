/*
 * Carries the onboarding config between navigation destinations in a Bundle. toBundle writes it
 * and fromBundle reads it back under the same key, and a null config stays null.
 */
package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norridor.data.model.OnboardingConfig

/** Navigation arguments of the onboarding router: the config under "onboardingConfig", forwarded as they came. */
class OBParentFragmentArgs(val onboardingConfig: OnboardingConfig?) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("onboardingConfig", onboardingConfig) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): OBParentFragmentArgs {
            // Without this class loader, the Bundle may fail to find the OnboardingConfig class
            // when it unparcels the value.
            bundle.classLoader = OnboardingConfig::class.java.classLoader
            return OBParentFragmentArgs(bundle.getParcelable("onboardingConfig"))
        }
    }
}
