/*
 * Holds the template screen's arguments, a non-null pack array and a title, and rebuilds them from
 * a Bundle. fromBundle reads "animationPack" before "title" and throws IllegalArgumentException
 * when either key is missing or holds null.
 */
package app.animation.screens

import android.os.Bundle
import androidx.navigation.NavArgs
import com.evnelia.drawing.animation.model.AnimationPack

data class DetailTemplateFragmentArgs(val animationPack: Array<AnimationPack>, val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailTemplateFragmentArgs {
            val packs: Array<AnimationPack>?
            bundle.setClassLoader(DetailTemplateFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("animationPack")) {
                val array = bundle.getParcelableArray("animationPack")
                if (array != null) {
                    val list = ArrayList<AnimationPack>(array.size)
                    for (parcelable in array) {
                        // Each element is cast one at a time because getParcelableArray returns
                        // Parcelable[]; an element that is not an AnimationPack throws
                        // ClassCastException.
                        list.add(parcelable as AnimationPack)
                    }
                    packs = list.toTypedArray()
                } else {
                    packs = null
                }
                if (packs == null) {
                    throw IllegalArgumentException("Argument \"animationPack\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"animationPack\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("title")) {
                val string = bundle.getString("title")
                if (string != null) {
                    return DetailTemplateFragmentArgs(packs, string)
                }
                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            }
            throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
        }
    }
}
