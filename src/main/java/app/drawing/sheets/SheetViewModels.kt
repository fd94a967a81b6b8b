package app.drawing.sheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The editor's view model for a sheet: the activity's instance, the one the draw screen
 * observes, so what a sheet posts reaches the screen.
 */
inline fun <reified T : ViewModel> Fragment.fragmentViewModel(): Lazy<T> = activityViewModel<T>()
