/*
 * Holds the new-animation setup views, all passed in by the caller; the name field is reachable as
 * both textInputName and nameInput, which are the same EditText.
 */
package databinding

import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import com.shawnlin.numberpicker.NumberPicker

/** Views of fragment_setup_template_animation (name and fps of a new animation). */
class SetupTemplateAnimationBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonCreateNow: MaterialTextView,
    @JvmField val buttonDecrease: ImageView,
    @JvmField val buttonIncrease: ImageView,
    @JvmField val frameRatePicker: NumberPicker,
    @JvmField val textInputName: EditText,
) : ViewBinding {
    /** The name field under the listeners' name. */
    @JvmField val nameInput: EditText = textInputName

    /**
     * Typed as ConstraintLayout so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
