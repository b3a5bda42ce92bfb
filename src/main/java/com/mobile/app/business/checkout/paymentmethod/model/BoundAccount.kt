/*
 * Identifies a bound account by id and payment type, and as a Parcelable writes and reads both
 * strings in the same order.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable

data class BoundAccount(
        val id: String? = null,
        val paymentType: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * id is written before paymentType to match the order of reads in createFromParcel; swapping
     * either side would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(paymentType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BoundAccount> {
            override fun createFromParcel(parcel: Parcel): BoundAccount =
                    BoundAccount(
                            id = parcel.readString(),
                            paymentType = parcel.readString()
                    )

            override fun newArray(size: Int): Array<BoundAccount?> =arrayOfNulls(size)

        }
    }
}
