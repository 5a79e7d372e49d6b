/*
 * Groups an optional button, description and retain popup with discount, price, flag and text
 * values, and parcels them field by field. Each nullable nested object is written as a 0 or 1
 * marker, followed by that object's own parcel data only when the marker is 1. createFromParcel
 * reads markers and values in exactly the same order, so a change to one side must be mirrored on
 * the other.
 */
package com.raltevo.simple.bean

import android.os.Parcel
import android.os.Parcelable

data class ExtraConfig(
    var button: Button?,
    var description: Description?,
    val discount: Int,
    var retainPopup: RetainPopup?,
    var selected: Boolean,
    var countdown: Boolean,
    var originalPrice: Int,
    var text: String?
) : Parcelable {
    /**
     * True only for a positive originalPrice, so zero or a negative value counts as no original
     * price.
     */
    val isHadOriginalPrice: Boolean
        get() = originalPrice > 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker lets the reader tell a missing object from one whose data follows: 0 means
        // null.
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button!!.writeToParcel(parcel, flags)
        }

        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            description!!.writeToParcel(parcel, flags)
        }

        parcel.writeInt(discount)

        if (retainPopup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            retainPopup!!.writeToParcel(parcel, flags)
        }

        // Booleans are written as ints, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (countdown) 1 else 0)
        parcel.writeInt(originalPrice)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<ExtraConfig> {
        override fun createFromParcel(parcel: Parcel): ExtraConfig {
            return ExtraConfig(
                if (parcel.readInt() == 0) null else Button.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Description.createFromParcel(
                    parcel
                ),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else RetainPopup.createFromParcel(
                    parcel
                ),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExtraConfig?> {
            return arrayOfNulls(size)
        }
    }
}
