/*
 * Pairs the country code taken from a request with an optional CustomerLocales and parcels both.
 * The nested locales are written inline into the same Parcel behind a 1 or 0 marker, so reading
 * depends on CustomerLocales consuming exactly what it wrote.
 */
package com.mobile.app.business.catalog.newhome.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerLocalesAndCountryCodeModel(
    val countryCodeFromRequest: String?,
    val customerLocales: CustomerLocales?
) : Parcelable{
    /**
     * A nonzero marker means the nested CustomerLocales fields follow directly in this parcel and
     * are read in place.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { it -> CustomerLocales(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCodeFromRequest)
        // Writes 1 followed by the nested fields, or a lone 0 when locales are absent, matching
        // the marker check in the Parcel constructor.
        if (customerLocales != null) {
            parcel.writeInt(1)
            customerLocales.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerLocalesAndCountryCodeModel> {
        override fun createFromParcel(parcel: Parcel): CustomerLocalesAndCountryCodeModel {
            return CustomerLocalesAndCountryCodeModel(parcel)
        }

        override fun newArray(size: Int): Array<CustomerLocalesAndCountryCodeModel?> {
            return arrayOfNulls(size)
        }
    }
}
