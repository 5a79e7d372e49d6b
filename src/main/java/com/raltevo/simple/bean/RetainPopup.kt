/*
 * Moves one product's exit-retention offer across Parcels by hand: writeToParcel writes the seven
 * fields in constructor order, and CREATOR reads them back in that same order, so the two lists
 * must always change together.
 */
package com.raltevo.simple.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The exit-retention offer of a product: button text, original and discounted prices with their
 * units, and the countdown label.
 */
data class RetainPopup(
    val button: String?,
    val buttonScript: String?,
    val originalPrise: Int?,
    val originalUnit: String?,
    val discountedPrise: Int?,
    val discountedUnit: String?,
    val countdownText: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(button)
        parcel.writeString(buttonScript)
        // The nullable Ints go through writeValue, which records a type tag so that a null
        // survives the trip; readValue in createFromParcel undoes this.
        parcel.writeValue(originalPrise)
        parcel.writeString(originalUnit)
        parcel.writeValue(discountedPrise)
        parcel.writeString(discountedUnit)
        parcel.writeString(countdownText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds it as the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<RetainPopup> {
        override fun createFromParcel(parcel: Parcel): RetainPopup {
            return RetainPopup(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RetainPopup?> {
            return arrayOfNulls(size)
        }
    }
}
