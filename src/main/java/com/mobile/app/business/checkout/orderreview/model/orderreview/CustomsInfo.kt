/*
 * Carries a customer's customs and ID validation details, filled by Gson from matching JSON names,
 * and flattens them into an Android Parcel. The Parcel constructor and writeToParcel must walk all
 * thirteen fields in the same order. Each nullable Int is stored as a presence flag followed by
 * its value, while each string is written directly. CREATOR rebuilds instances from that layout.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomsInfo(

        @field:SerializedName("tokenId")
        val tokenId: Int? = null,

        @field:SerializedName("webchatId")
        val webchatId: String? = null,

        @field:SerializedName("dateLastChanged")
        val dateLastChanged: String? = null,

        @field:SerializedName("idValidationType")
        val idValidationType: Int? = null,

        @field:SerializedName("dateLastChangedGMT")
        val dateLastChangedGMT: String? = null,

        @field:SerializedName("passportCountry")
        val passportCountry: String? = null,

        @field:SerializedName("customerName")
        val customerName: String? = null,

        @field:SerializedName("qqId")
        val qqId: String? = null,

        @field:SerializedName("addressId")
        val addressId: Int? = null,

        @field:SerializedName("dateCreated")
        val dateCreated: String? = null,

        @field:SerializedName("countryCode")
        val countryCode: String? = null,

        @field:SerializedName("customerId")
        val customerId: String? = null,

        @field:SerializedName("idValidationValue")
        val idValidationValue: String? = null
) : Parcelable{
		/**
		 * Each flag read decides whether the next int is consumed. For example, 1 then 42 gives
		 * tokenId 42, while a lone 0 gives null and the next field starts at once. Reordering any
		 * argument shifts every later read.
		 */
		constructor(parcel: Parcel) : this(
                if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
				// writeInt takes no null. Writing 1 then the value, or only 0, keeps the reader's
				// flag check in step.
				if (tokenId != null) {
						parcel.writeInt(1)
						parcel.writeInt(tokenId)
				} else {
						parcel.writeInt(0)
				}
				parcel.writeString(webchatId)
				parcel.writeString(dateLastChanged)
				if (idValidationType != null) {
						parcel.writeInt(1)
						parcel.writeInt(idValidationType)
				} else {
						parcel.writeInt(0)
				}
				parcel.writeString(dateLastChangedGMT)
				parcel.writeString(passportCountry)
				parcel.writeString(customerName)
				parcel.writeString(qqId)
				if (addressId != null) {
						parcel.writeInt(1)
						parcel.writeInt(addressId)
				} else {
						parcel.writeInt(0)
				}
				parcel.writeString(dateCreated)
				parcel.writeString(countryCode)
				parcel.writeString(customerId)
				parcel.writeString(idValidationValue)
		}

		/**
		 * Zero means the written contents hold no file descriptors.
		 */
		override fun describeContents(): Int {
				return 0
		}

		companion object CREATOR : Parcelable.Creator<CustomsInfo> {
				override fun createFromParcel(parcel: Parcel): CustomsInfo {
						return CustomsInfo(parcel)
				}

				override fun newArray(size: Int): Array<CustomsInfo?> {
						return arrayOfNulls(size)
				}
		}
}
