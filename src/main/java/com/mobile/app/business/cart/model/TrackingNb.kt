/*
 * Pairs a tracking number with its URL and lets Android pass it in a Parcel, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.mobile.app.business.cart.model

import android.os.Parcel
import android.os.Parcelable

data class TrackingNb(
    val trackNb: String,
    val trackURL: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackNb)
        parcel.writeString(trackURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingNb> {
        override fun createFromParcel(parcel: Parcel): TrackingNb {
            // Reads the strings in the order they were written; the !! throws if either one comes
            // back null.
            return TrackingNb(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TrackingNb?> {
            return arrayOfNulls(size)
        }
    }
}
