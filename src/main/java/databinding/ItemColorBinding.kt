package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/** Views of item_color: the swatch card and its selection ring. */
class ItemColorBinding(@JvmField val root: MaterialCardView, @JvmField val viewSelector: View) : ViewBinding {
    override fun getRoot(): MaterialCardView = root
}
