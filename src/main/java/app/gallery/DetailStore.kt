/*
 * One LiveData in a view model, so a sheet's colour pick outlives the sheet.
 */
package app.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the colour chosen in the editor's colour sheets. */
class DetailStore : ViewModel() {
    val selectedColor = MutableLiveData<Int>()
}
