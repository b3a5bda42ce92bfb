/*
 * Describes a payment method offered at checkout: its logo, type, service name, per-subtype logos,
 * and the countries and currencies it supports. It exposes these through the PaymentOption view.
 * The Gson annotations map JSON keys onto the fields, while the Parcel constructors and
 * writeToParcel methods pack and unpack the whole tree, nesting Logo and Supported records inside.
 * Each reader must consume values in the order its writer produced them, with int flags marking
 * null nested objects.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.LinkedHashMap

data class PaymentMethodModel(
    @SerializedName("paymentSubType")
    val paymentSubType: Map<String, Logo>? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("paymentType")
    val paymentType: String? = null,
    @SerializedName("serviceName")
    val serviceName: String? = null,
    @SerializedName("supported")
    val supported: Supported? = null
) : PaymentOption, Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // For example, a map with two subtypes is stored as 1, 2, then key, logo, key, logo.
            // The size read here presizes the map and sets how many key and logo pairs are read.
            val mapSize = parcel.readInt()
            LinkedHashMap<String, Logo>(mapSize).apply {
                repeat(mapSize) {
                    // A null key read back becomes an empty string, and LinkedHashMap keeps the
                    // entries in the order they were written.
                    put(parcel.readString() ?: "", Logo.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Supported.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * optionName, optionType and optionLogo hand the PaymentOption view serviceName, paymentType
     * and logo unchanged.
     */
    override val optionName: String? get() {
        return this.serviceName
    }

    override val optionType: String? get() {
        return this.paymentType
    }

    override val optionLogo: String? get() {
        return this.logo
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The elvis branch runs only when paymentSubType is null, because the let block ends with
        // forEach and so yields Unit, which is never null.
        paymentSubType?.let { map ->
            //when map is null, write 0
            //when map is not null, write 1, map.size, and map.entries
            parcel.writeInt(1)
            parcel.writeInt(map.size)
            map.entries.forEach {
                parcel.writeString(it.key)
                it.value.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(logo)
        parcel.writeString(paymentType)
        parcel.writeString(serviceName)
        if (supported != null) {
            parcel.writeInt(1)
            supported.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Logo(
        @SerializedName("logo")
        val logo: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(logo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Logo> {
            override fun createFromParcel(parcel: Parcel): Logo {
                return Logo(parcel)
            }

            override fun newArray(size: Int): Array<Logo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Supported(
        val countries: List<String>? = null,
        val currencies: List<String>? = null
    ) : Parcelable {
        /**
         * Both lists are written with writeStringList and read back with createStringArrayList,
         * countries first, so the two orders must match.
         */
        constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(),
            parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(countries)
            parcel.writeStringList(currencies)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Supported> {
            override fun createFromParcel(parcel: Parcel): Supported {
                return Supported(parcel)
            }

            override fun newArray(size: Int): Array<Supported?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodModel> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodModel {
            return PaymentMethodModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodModel?> {
            return arrayOfNulls(size)
        }
    }
}
