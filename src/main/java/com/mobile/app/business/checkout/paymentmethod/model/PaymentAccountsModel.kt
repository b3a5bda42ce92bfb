/*
 * Holds one payment account record as nullable strings plus optional nested account data, and
 * carries it between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * stay in step: both handle the same fields in the same order, with an int flag ahead of the
 * nested account data so that a null can be restored.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentAccountsModel(
    val Status: String? = null,
    val accountData: AccountData? = null,
    val dateCreated: String? = null,
    val dateLastUpdated: String? = null,
    val externalPaymentAccountId: String? = null,
    val paymentAccountId: String? = null,
    val paymentType: String? = null,
    val userId: String? = null
) : Parcelable, IPaymentMethodModel {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The int before the account
     * data is 0 for null and any other value for present, so adding or reordering a field means
     * changing both sides.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) AccountData.CREATOR.createFromParcel(parcel) as AccountData else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Status)
        // presence marker followed by the account data itself
        if (accountData != null) {
            parcel.writeInt(1)
            accountData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(dateCreated)
        parcel.writeString(dateLastUpdated)
        parcel.writeString(externalPaymentAccountId)
        parcel.writeString(paymentAccountId)
        parcel.writeString(paymentType)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentAccountsModel> {
        override fun createFromParcel(parcel: Parcel): PaymentAccountsModel {
            return PaymentAccountsModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentAccountsModel?> {
            return arrayOfNulls(size)
        }
    }

}
