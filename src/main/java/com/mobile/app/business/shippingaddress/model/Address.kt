/*
 * Shipping address model that Jackson reads from JSON, Android passes through a Parcel, and
 * ShippingAddressInterface exposes to checkout code. Equality and hashing use 12 of the 17 fields
 * and ignore surrounding spaces in fullName, so two copies of the same address stay equal even
 * when extra fields differ. Parceling writes and reads all 17 fields in one fixed order.
 */
package com.mobile.app.business.shippingaddress.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddressInterface

/**
 * JSON keys with no matching property are skipped instead of failing the parse. Every field
 * defaults to null, so absent keys stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Address(

    var addressId: String? = null,

    var addressLine1: String? = null,

    var addressLine2: String? = null,

    var addressLine3: String? = null,

    var addressType: String? = null,

    var city: String? = null,

    var countryCode: String? = null,

    var countryName: String? = null,

    var firstName: String? = null,

    var fullName: String? = null,

    var lastName: String? = null,

    var phoneNumber: String? = null,

    var pickupId: String? = null,

    var postalCode: String? = null,

    var regionName: String? = null,

    var verifiedStatus: String? = null,

    var shippingServiceId: String? = null

) : Parcelable, ShippingAddressInterface {

    /**
     * The interface overrides below read the matching fields directly. None of them exposes
     * addressLine3, firstName, lastName, pickupId or shippingServiceId.
     */
    override val addressFullName: String? get() {
        return this.fullName
    }

    override val addressCity: String? get() {
        return this.city
    }

    override val addressRegionName: String? get() {
        return this.regionName
    }

    override val addressPostalCode: String? get() {
        return this.postalCode
    }

    override val addressCountryName: String? get() {
        return this.countryName
    }

    override val addressPhoneNumber: String? get() {
        return this.phoneNumber
    }

    override val addressAddressLine1: String? get() {
        return this.addressLine1
    }

    override val addressAddressLine2: String? get() {
        return this.addressLine2
    }

    override val addressCountryCode: String? get() {
        return this.countryCode
    }

    /**
     * The comparison ignores addressLine3, firstName, lastName, pickupId and shippingServiceId.
     * For example, two addresses that differ only in pickupId are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            if (other is Address) {
                // fullName is trimmed on both sides, so " Ann Lee " equals "Ann Lee". Two null
                // fullNames also match, because null?.trim() stays null.
                if (other.addressId == addressId &&
                    other.addressLine1 == addressLine1 &&
                    other.addressLine2 == addressLine2 &&
                    other.addressType == addressType &&
                    other.city == city &&
                    other.countryCode == countryCode &&
                    other.countryName == countryName &&
                    other.fullName?.trim() == fullName?.trim() &&
                    other.phoneNumber == phoneNumber &&
                    other.postalCode == postalCode &&
                    other.verifiedStatus == verifiedStatus &&
                    other.regionName == regionName
                ) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * This hashes the same 12 values as equals, with the same trim, so equal addresses get equal
     * hashes. Change both methods together. The list hash accepts null entries.
     */
    override fun hashCode(): Int {
        return listOf(addressId, addressLine1, addressLine2, addressType, city, countryCode, countryName,
            fullName?.trim(), phoneNumber, postalCode, verifiedStatus, regionName).hashCode()
    }

    /**
     * The write order must match the constructor parameter order that createFromParcel reads back.
     * A new field has to go in the same position in both places, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
        parcel.writeString(addressType)
        parcel.writeString(city)
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        parcel.writeString(firstName)
        parcel.writeString(fullName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeString(pickupId)
        parcel.writeString(postalCode)
        parcel.writeString(regionName)
        parcel.writeString(verifiedStatus)
        parcel.writeString(shippingServiceId)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unlike equals, this prints all 17 fields.
     */
    override fun toString(): String {
        return "Address(addressId=$addressId, addressLine1=$addressLine1, addressLine2=$addressLine2, addressLine3=$addressLine3, addressType=$addressType, city=$city, countryCode=$countryCode, countryName=$countryName, firstName=$firstName, fullName=$fullName, lastName=$lastName, phoneNumber=$phoneNumber, pickupId=$pickupId, postalCode=$postalCode, regionName=$regionName, verifiedStatus=$verifiedStatus, shippingServiceId=$shippingServiceId)"
    }

    /**
     * The companion is named CREATOR, which gives the class the static CREATOR field that Android
     * looks up to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * The 17 reads fill constructor parameters by position, in the order writeToParcel wrote
         * them, starting with addressId and ending with shippingServiceId.
         */
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null, for Parcel to fill.
         */
        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
