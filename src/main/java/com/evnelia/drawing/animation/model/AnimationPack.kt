/*
 * Models one animation template and carries it between remote JSON, Parcel and category groups.
 * parseList turns the JSON array into packs through Gson, then rebuilds each one so the defaults
 * apply. groupByCategory splits the list into CategoryAnimationPackV12 groups keyed by category,
 * in order of first appearance; every group holds at least one pack, so its first preview always
 * exists. writeToParcel and CREATOR must keep the same field order: title, category, preview,
 * frames, fps.
 */
package com.evnelia.drawing.animation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * One animation pack (template) of the remote config list `list_animation_pack_3`: a JSON array of
 * objects with `title`, `category`, `previewImageUrl` and `listFrames` (frame image URLs), and an
 * optional `fps`.
 */
class AnimationPack(
    @SerializedName(value = "title", alternate = ["name"]) val title: String = "",
    @SerializedName(value = "category", alternate = ["categoryName"]) val category: String = "",
    @SerializedName(value = "previewImageUrl", alternate = ["preview", "previewUrl", "thumb"]) val previewImageUrl: String = "",
    @SerializedName(value = "listFrames", alternate = ["frames"]) val listFrames: List<String> = emptyList(),
    @SerializedName("fps") val fps: Int = 6
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(category)
        dest.writeString(previewImageUrl)
        dest.writeStringList(listFrames)
        dest.writeInt(fps)
    }

    /**
     * Equality compares all five fields, with the frame lists compared element by element.
     */
    override fun equals(other: Any?): Boolean = other is AnimationPack && other.title == title &&
        other.category == category && other.previewImageUrl == previewImageUrl &&
        other.listFrames == listFrames && other.fps == fps

    /**
     * Leaves out category and fps, which equals still checks; packs that are equal always share
     * these three fields, so equal packs still get equal hashes.
     */
    override fun hashCode(): Int = (title.hashCode() * 31 + previewImageUrl.hashCode()) * 31 + listFrames.hashCode()

    override fun toString(): String = "AnimationPack(title=$title, category=$category, frames=${listFrames.size})"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnimationPack> = object : Parcelable.Creator<AnimationPack> {
            // Reads in write order; a null string becomes "" and a missing list an empty one.
            override fun createFromParcel(source: Parcel): AnimationPack = AnimationPack(
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.createStringArrayList() ?: emptyList(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<AnimationPack?> = arrayOfNulls(size)
        }

        /** Parses the pack list JSON; an empty or broken value gives an empty list. */
        @JvmStatic
        fun parseList(json: String?): List<AnimationPack> {
            if (json.isNullOrBlank()) return emptyList()
            return try {
                val type = object : TypeToken<List<AnimationPack?>>() {}.type
                // Gson gives null for the JSON literal null, which the elvis turns into an empty
                // list.
                val packs: List<AnimationPack?> = Gson().fromJson(json, type) ?: emptyList()
                // Gson bypasses the constructor, so absent fields come back null; rebuild with defaults.
                packs.filterNotNull().map {
                    // A missing fps comes back as 0, so fps 0 or -2 both become 6; null frame URLs
                    // are dropped.
                    @Suppress("SENSELESS_COMPARISON", "USELESS_ELVIS")
                    AnimationPack(it.title ?: "", it.category ?: "", it.previewImageUrl ?: "",
                        (it.listFrames ?: emptyList()).filterNotNull(), if (it.fps > 0) it.fps else 6)
                }
            } catch (e: Exception) {
                // Malformed JSON or a value that is not an array ends here, e.g. a single object
                // where the array was expected.
                e.printStackTrace()
                emptyList()
            }
        }

        /** Groups packs by category in first-seen order, each group previewed by its first pack. */
        @JvmStatic
        fun groupByCategory(packs: List<AnimationPack>): List<CategoryAnimationPackV12> =
            packs.groupBy { it.category }.map { CategoryAnimationPackV12(it.key, it.value, it.value[0].previewImageUrl) }
    }
}
