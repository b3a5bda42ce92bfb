/*
 * Holds an unavailability message and a list of reason strings, and makes both passable in an
 * Android Parcel, written and read in the same order.
 */
package com.mobile.app.business.cart.model

import android.os.Parcel
import android.os.Parcelable

data class UnavailNotes(val message: String?, val reasons: List<String>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeStringList(reasons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnavailNotes> {
        override fun createFromParcel(parcel: Parcel): UnavailNotes {
            // Nulls come back as nulls here, since readString and createStringArrayList match
            // writeString and writeStringList.
            return UnavailNotes(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<UnavailNotes?> {
            return arrayOfNulls(size)
        }
    }
}
