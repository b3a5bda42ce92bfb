/*
 * Holds a customer's customs and identity details as 22 nullable strings. Gson fills most of them
 * from the JSON keys named in the annotations, and the object moves between Android components as
 * a Parcelable. writeToParcel writes the fields in declaration order and CREATOR reads them back
 * by position into the constructor, so the two sequences must match exactly. If a field is added,
 * removed or moved on only one side, every later value lands in the wrong property.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.ICustomsData

/**
 * The last four properties carry no SerializedName, so their JSON keys depend on the Gson naming
 * policy in use rather than on an explicit name.
 */
data class CustomsData(
    @SerializedName("SaveInfo") val saveInfo: String? = null,
    @SerializedName("PassportSerie") val passportSerie: String? = null,
    @SerializedName("ITIN") val iTIN: String? = null,
    @SerializedName("PatronymicName") val patronymicName: String? = null,
    @SerializedName("IdentificationCode") val identificationCode: String? = null,
    @SerializedName("FirstName") val firstName: String? = null,
    @SerializedName("LastName") val lastName: String? = null,
    @SerializedName("ReleaseDate") val releaseDate: String? = null,
    @SerializedName("IssuedBy") val issuedBy: String? = null,
    @SerializedName("TelNumber") val telNumber: String? = null,
    @SerializedName("SubdivisionCode") val subdivisionCode: String? = null,
    @SerializedName("IdentificationType") val identificationType: String? = null,
    @SerializedName("DateOfBirth") val dateOfBirth: String? = null,
    @SerializedName("FullName") val fullName: String? = null,
    @SerializedName("IdCardNumber") val idCardNumber: String? = null,
    @SerializedName("PassportCountryCode") val passportCountryCode: String? = null,
    @SerializedName("PassportNumber") val passportNumber: String? = null,
    @SerializedName("PlaceOfBirth") val placeOfBirth: String? = null,
    val addressId: String? = null,
    val countryCode: String? = null,
    val idValidationType: String? = null,
    val passportCountry: String? = null
) : ICustomsData, Parcelable {
    /**
     * writeString accepts null and readString returns it, so a field that was never set comes back
     * as null rather than an empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(saveInfo)
        parcel.writeString(passportSerie)
        parcel.writeString(iTIN)
        parcel.writeString(patronymicName)
        parcel.writeString(identificationCode)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(releaseDate)
        parcel.writeString(issuedBy)
        parcel.writeString(telNumber)
        parcel.writeString(subdivisionCode)
        parcel.writeString(identificationType)
        parcel.writeString(dateOfBirth)
        parcel.writeString(fullName)
        parcel.writeString(idCardNumber)
        parcel.writeString(passportCountryCode)
        parcel.writeString(passportNumber)
        parcel.writeString(placeOfBirth)
        // The four unannotated fields are written last, and createFromParcel must read them last
        // too, so new fields belong at the end of both lists.
        parcel.writeString(addressId)
        parcel.writeString(countryCode)
        parcel.writeString(idValidationType)
        parcel.writeString(passportCountry)
    }

    /**
     * Zero declares that the parcel holds no file descriptors, which fits because only strings are
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<CustomsData> {
        override fun createFromParcel(parcel: Parcel): CustomsData {
            // Each readString fills the next constructor parameter in order. For example, the
            // third value written was iTIN, so the third read becomes iTIN.
            return CustomsData(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<CustomsData?> {
            return arrayOfNulls(size)
        }
    }
}
