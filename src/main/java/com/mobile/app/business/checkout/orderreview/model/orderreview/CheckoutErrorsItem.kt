/*
 * Holds one checkout error's message and code, filled by Gson from matching JSON names. It can
 * also be flattened into an Android Parcel and rebuilt from one.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckoutErrorsItem(

        @field:SerializedName("errorMessage")
		val errorMessage: String? = null,

        @field:SerializedName("errorCode")
		val errorCode: Int? = null
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: first the message string, then a flag int. A
     * nonzero flag means the error code int follows.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage)
        if (errorCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(errorCode)
        } else
            parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CheckoutErrorsItem> {
        override fun createFromParcel(parcel: Parcel) = CheckoutErrorsItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CheckoutErrorsItem>(size)
    }

}
