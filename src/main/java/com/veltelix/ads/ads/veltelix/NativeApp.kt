/*
 * Holds one app entry read by Gson, with SerializedName mapping the snake_case JSON keys onto the
 * fields. It is Parcelable through hand-written code: writeToParcel writes the seven fields in
 * declaration order, and CREATOR reads them back in that same order.
 */
package com.veltelix.ads.ads.veltelix

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing the class and its fields, which Gson reaches by
 * reflection.
 */
@Keep
data class NativeApp(
    @SerializedName("title")
    val title: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("rate")
    val rate: Float,
    @SerializedName("size")
    val size: String,
    @SerializedName("cover_url")
    val coverUrl: String,
    @SerializedName("package_name")
    val packageName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.iconUrl)
        dest.writeString(this.description)
        dest.writeFloat(this.rate)
        dest.writeString(this.size)
        dest.writeString(this.coverUrl)
        dest.writeString(this.packageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeApp> = object : Parcelable.Creator<NativeApp> {
            // The reads must match the write order exactly, because moving one field on either
            // side shifts every later value.
            override fun createFromParcel(source: Parcel): NativeApp {
                return NativeApp(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readFloat(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            // Gives Parcel an array of the requested size, with every slot null.
            override fun newArray(size: Int): Array<NativeApp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
