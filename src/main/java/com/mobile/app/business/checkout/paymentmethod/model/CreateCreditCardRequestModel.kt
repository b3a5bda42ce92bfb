/*
 * Holds the fields of a credit card request as mutable nullable strings and makes them Parcelable.
 * writeToParcel writes the thirteen fields in declaration order, and Creator.createFromParcel
 * reads them back by position in that same order into the constructor. The two sequences must stay
 * aligned, since adding, removing or reordering a field in only one of them shifts every later
 * value into the wrong property.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable

data class CreateCreditCardRequestModel(
        var lastFourDigits: String? = null,
        var cardBin: String? = null,
        var creditCardType: String? = null,
        var cardHolderName: String? = null,
        var cardNumber: String? = null,
        var cardVerificationCode: String? = null,
        var expirationYear: String? = null,
        var expirationMonth: String? = null,
        var billingAddressId: String? = null,
        var currencyCode: String? = null,
        var nickName: String? = null,
        var cpf: String? = null,
        var creditCardAliasId: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(lastFourDigits)
            writeString(cardBin)
            writeString(creditCardType)
            writeString(cardHolderName)
            writeString(cardNumber)
            writeString(cardVerificationCode)
            writeString(expirationYear)
            writeString(expirationMonth)
            writeString(billingAddressId)
            writeString(currencyCode)
            writeString(nickName)
            writeString(cpf)
            writeString(creditCardAliasId)
        }
    }

    class Creator : Parcelable.Creator<CreateCreditCardRequestModel> {
        /**
         * Each readString takes the next string from the parcel, so only argument position maps
         * values to properties, matching writeToParcel.
         */
        override fun createFromParcel(`in`: Parcel) = with(`in`) {
            CreateCreditCardRequestModel(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CreateCreditCardRequestModel>(size)
    }
}
