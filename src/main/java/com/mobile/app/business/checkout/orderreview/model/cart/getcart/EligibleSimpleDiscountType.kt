/*
 * Holds a Gson-mapped discount amount and type that can also be passed through Android Parcels.
 * writeToParcel and the Parcel constructor must handle fields in the same order: the amount
 * string, then an int flag, then the type only when the flag is non-zero.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.getcart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EligibleSimpleDiscountType(

    @field:SerializedName("discountAmount")
    val discountAmount: String? = null,

    @field:SerializedName("discountType")
    val discountType: Int? = null) : Parcelable {
    // A presence flag precedes the nullable discountType value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountAmount)
        // For example, a discountType of 3 writes 1 and then 3, while null writes only 0, so the
        // reader skips its second readInt.
        if (discountType != null) {
            parcel.writeInt(1)
            parcel.writeInt(discountType)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EligibleSimpleDiscountType> {
        override fun createFromParcel(parcel: Parcel): EligibleSimpleDiscountType {
            return EligibleSimpleDiscountType(parcel)
        }

        override fun newArray(size: Int): Array<EligibleSimpleDiscountType?> {
            return arrayOfNulls(size)
        }
    }
}
