/*
 * Passes a category of packs between screens as a Parcelable. writeToParcel writes the title, the
 * packs as a typed list and the preview URL; createFromParcel reads them back in that same order,
 * rebuilding each pack with AnimationPack.CREATOR, so the two orders must change together.
 */
package com.evnelia.drawing.animation.model

import android.os.Parcel
import android.os.Parcelable

/** A category of packs: its title, its packs and the preview image of the category card. */
data class CategoryAnimationPackV12(
    val title: String,
    val listAnimationPack: List<AnimationPack>,
    val previewUrl: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeTypedList(listAnimationPack)
        dest.writeString(previewUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryAnimationPackV12> = object : Parcelable.Creator<CategoryAnimationPackV12> {
            // Null strings become "" and a null list an empty one.
            override fun createFromParcel(source: Parcel): CategoryAnimationPackV12 = CategoryAnimationPackV12(
                source.readString() ?: "",
                source.createTypedArrayList(AnimationPack.CREATOR) ?: emptyList(),
                source.readString() ?: ""
            )

            override fun newArray(size: Int): Array<CategoryAnimationPackV12?> = arrayOfNulls(size)
        }
    }
}
