/*
 * One ViewBinding class shared by several two-view row layouts; the inflating code decides which
 * views become primaryView and secondaryView.
 */
package viewbinding

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A row binding of a root and two looked-up views, used by several item layouts (the background
 * picker: picture and check mark; the category rows: list and title). viewCount is the number of
 * views the layout's lookup checked; nothing reads it.
 */
class ChooseItemBinding(
    val rootLayout: ViewGroup,
    @JvmField val primaryView: View,
    @JvmField val secondaryView: View,
    @JvmField val viewCount: Int,
) : ViewBinding {
    /**
     * The return type is narrowed to ViewGroup so callers get the root's type without a cast.
     */
    override fun getRoot(): ViewGroup = rootLayout
}
