/*
 * Holds the settings screen's rows, each an ItemSettings given by the caller, so that every action
 * can be wired through its own field.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.ui.component.ItemSettings

/** Binding of fragment_settings: one ItemSettings row per action. */
class FragmentSettingsBinding(
    private val rootView: LinearLayout,
    @JvmField val buttonCmp: ItemSettings,
    @JvmField val buttonFeedback: ItemSettings,
    @JvmField val buttonLanguage: ItemSettings,
    @JvmField val buttonPolicy: ItemSettings,
    @JvmField val buttonRate: ItemSettings,
    @JvmField val buttonShare: ItemSettings,
    @JvmField val buttonTerm: ItemSettings
) : ViewBinding {
    /**
     * Returns the LinearLayout root widened to View.
     */
    override fun getRoot(): View = rootView
}
