/*
 * Carries the onboarding setup through a Parcel so it can travel as a fragment argument. Both
 * lists go in as Serializable ArrayLists and the nullable ints go through writeValue;
 * createFromParcel must read every field in the order it was written.
 */
package com.norridor.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the splash hands to the onboarding flow: the languages offered, the native-ad layouts
 * ([adConfig] for the small ad, [nativeLayoutFull] for the full-screen one), the pages, and the font.
 */
class OnboardingConfig(
    val languages: List<Language>,
    val adConfig: Int,
    val nativeLayoutFull: Int,
    val items: List<OnboardingItem>,
    val backgroundRes: Int?,
    val textColor: Int?,
    val font: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copied into an ArrayList, which is Serializable, because a List parameter need not be;
        // Language values are enums and serialize by name.
        dest.writeSerializable(ArrayList(languages))
        dest.writeInt(adConfig)
        dest.writeInt(nativeLayoutFull)
        dest.writeSerializable(ArrayList(items))
        // writeValue keeps null apart from 0, so an unset background is still null after reading.
        dest.writeValue(backgroundRes)
        dest.writeValue(textColor)
        dest.writeInt(font)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnboardingConfig> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(source: Parcel): OnboardingConfig = OnboardingConfig(
            source.readSerializable() as List<Language>,
            source.readInt(),
            source.readInt(),
            source.readSerializable() as List<OnboardingItem>,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readInt()
        )

        override fun newArray(size: Int): Array<OnboardingConfig?> = arrayOfNulls(size)
    }
}
