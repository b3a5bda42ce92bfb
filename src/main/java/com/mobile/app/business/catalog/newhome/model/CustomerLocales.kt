/*
 * Holds a customer's locale record (country, language, confirmation state and change-tracking
 * fields) and flattens it to and from an Android Parcel. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them. The nullable confirmed flag is stored with a
 * presence marker so that null survives the round trip.
 */
package com.mobile.app.business.catalog.newhome.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerLocales(
    val comments: String?,
    val confirmed: Boolean?,
    val confirmedDate: String?,
    val countryCode: String?,
    val customerID: String?,
    val dateCreated: String?,
    val dateLastChanged: String?,
    val ipCountryCode: String?,
    val languageCode: String?,
    val usernameLastChangedBy: String?
) :
    Parcelable {
    /**
     * Reads in the same order writeToParcel writes; for confirmed, a leading 0 means null,
     * otherwise a second int gives the value, so reordering either side misaligns every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comments)
        // presence flag for the nullable Boolean, followed by its value
        parcel.writeInt(
            confirmed?.let {
                // This inner write runs while the outer argument is still being evaluated, so the
                // marker lands before the value: false writes 1 then 0, and null writes a single
                // 0.
                parcel.writeInt(1)
                if (it) 1 else 0
            } ?: 0)
        parcel.writeString(confirmedDate)
        parcel.writeString(countryCode)
        parcel.writeString(customerID)
        parcel.writeString(dateCreated)
        parcel.writeString(dateLastChanged)
        parcel.writeString(ipCountryCode)
        parcel.writeString(languageCode)
        parcel.writeString(usernameLastChangedBy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerLocales> {
        override fun createFromParcel(parcel: Parcel): CustomerLocales {
            return CustomerLocales(parcel)
        }

        override fun newArray(size: Int): Array<CustomerLocales?> {
            return arrayOfNulls(size)
        }
    }
}
