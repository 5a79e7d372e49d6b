/*
 * Holds three strings and makes them Parcelable. createFromParcel must read them in the order they
 * are written (subTitle, subscript, title), or the fields come back swapped.
 */
package com.raltevo.simple.bean

import android.os.Parcel
import android.os.Parcelable

data class Description(
    val subTitle: String,
    val subscript: String,
    val title: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subTitle)
        parcel.writeString(subscript)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            // A null string in the parcel makes the force-unwrap throw instead of building a
            // Description.
            return Description(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }
}
