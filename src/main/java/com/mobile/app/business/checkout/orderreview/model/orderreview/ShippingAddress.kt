/*
 * Holds a shipping address that Gson reads from JSON and that Android passes between components as
 * a Parcelable. The interface getters expose nine of the fields under address-prefixed names. The
 * other eight fields are not reachable through the interface: lastName, firstName, addressType,
 * addressId, verifiedStatus, dateCreated, dateLastChanged and addressLine3. A parcel is read by
 * position, so writeToParcel and CREATOR.createFromParcel must handle all seventeen fields in the
 * same order.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShippingAddress(

	@field:SerializedName("lastName")
	val lastName: String? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("addressType")
	val addressType: Int? = null,

	@field:SerializedName("postalCode")
	val postalCode: String? = null,

	@field:SerializedName("regionName")
	val regionName: String? = null,

	@field:SerializedName("dateLastChanged")
	val dateLastChanged: String? = null,

	@field:SerializedName("fullName")
	val fullName: String? = null,

	@field:SerializedName("addressId")
	val addressId: Int? = null,

	@field:SerializedName("firstName")
	val firstName: String? = null,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@field:SerializedName("dateCreated")
	val dateCreated: String? = null,

	@field:SerializedName("countryCode")
	val countryCode: String? = null,

	@field:SerializedName("verifiedStatus")
	val verifiedStatus: Int? = null,

	@field:SerializedName("addressLine1")
	val addressLine1: String? = null,

	@field:SerializedName("addressLine2")
	val addressLine2: String? = null,

	@field:SerializedName("addressLine3")
	val addressLine3: String? = null,

	@field:SerializedName("countryName")
	val countryName: String? = null
):ShippingAddressInterface, Parcelable {

	/**
	 * Each interface property forwards to its matching constructor field, so a null field also
	 * reads as null here.
	 */
	override val addressFullName: String?
		get() = fullName

	override val addressCity: String?
		get() = city

	override val addressRegionName: String?
		get() = regionName

	override val addressPostalCode: String?
		get() = postalCode

	override val addressCountryName: String?
		get() = countryName

	override val addressPhoneNumber: String?
		get() = phoneNumber

	override val addressAddressLine1: String?
		get() = addressLine1

	override val addressAddressLine2: String?
		get() = addressLine2

	override val addressCountryCode: String?
		get() = countryCode

	/**
	 * Writes the fields in constructor order. Strings go through writeString, which accepts null.
	 * Each nullable Int takes one or two ints: addressType 2 writes 1 then 2, while null writes
	 * only 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(lastName)
		parcel.writeString(city)
		// nullable ints are written as a presence flag followed by the value
		if (addressType != null) {
			parcel.writeInt(1)
			parcel.writeInt(addressType)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(postalCode)
		parcel.writeString(regionName)
		parcel.writeString(dateLastChanged)
		parcel.writeString(fullName)
		if (addressId != null) {
			parcel.writeInt(1)
			parcel.writeInt(addressId)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(firstName)
		parcel.writeString(phoneNumber)
		parcel.writeString(dateCreated)
		parcel.writeString(countryCode)
		if (verifiedStatus != null) {
			parcel.writeInt(1)
			parcel.writeInt(verifiedStatus)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(addressLine1)
		parcel.writeString(addressLine2)
		parcel.writeString(addressLine3)
		parcel.writeString(countryName)
	}

	/**
	 * Returns 0 because none of the fields is a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds a static field named CREATOR to rebuild instances, and a companion object with
	 * this name is exposed to Java as that static field.
	 */
	companion object CREATOR : Parcelable.Creator<ShippingAddress> {
		override fun createFromParcel(parcel: Parcel): ShippingAddress {
			// Reads the arguments in the order writeToParcel wrote them. For each nullable Int the
			// flag is read first, and the value is read only when the flag is nonzero; otherwise
			// the field is null.
			return ShippingAddress(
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
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		/**
		 * Returns an array of the requested size with every slot null, for code that builds arrays
		 * of this type.
		 */
		override fun newArray(size: Int): Array<ShippingAddress?> {
			return arrayOfNulls(size)
		}
	}
}
