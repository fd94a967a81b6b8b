/*
 * currentPage holds no value until the pager sets one, so observers are not called before then.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The onboarding pager's state: the type of the page on screen ("image", "advertisement"...). */
class OnboardingViewModel : ViewModel() {
    val currentPage = MutableLiveData<String>()
}
