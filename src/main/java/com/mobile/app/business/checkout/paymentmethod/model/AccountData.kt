/*
 * Carries six optional account-detail strings as a Parcelable, so the whole object can be written
 * to a Parcel and rebuilt from it field by field.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable

data class AccountData(
        val nickName: String? = null,
        val originUrl: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val userEmail: String? = null,
        val phoneNumber: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six fields in a fixed order that createFromParcel reads back in the same order;
     * changing the order or adding a field on only one side shifts later values into the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickName)
        parcel.writeString(originUrl)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(userEmail)
        parcel.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountData> {
            override fun createFromParcel(parcel: Parcel): AccountData =
                    AccountData(
                            nickName = parcel.readString(),
                            originUrl = parcel.readString(),
                            firstName = parcel.readString(),
                            lastName = parcel.readString(),
                            userEmail = parcel.readString(),
                            phoneNumber = parcel.readString()
                    )

            override fun newArray(size: Int): Array<AccountData?> = arrayOfNulls(size)

        }
    }
}
