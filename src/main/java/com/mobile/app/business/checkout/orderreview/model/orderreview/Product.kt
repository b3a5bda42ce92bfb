/*
 * Product holds product details that Gson maps from JSON keys with the same names, and it can be
 * passed between Android components through a Parcel. Every property is nullable and defaults to
 * null. writeToParcel writes the properties in constructor order, and CREATOR.createFromParcel
 * reads them back in that same order into the constructor's positional arguments. Strings are
 * written as they are, but each nullable number or Boolean is preceded by an int flag, 1 when
 * present and 0 when null. The writer and reader must change together, because adding or
 * reordering one field in only one of them shifts every later read.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("productImageUrl") val productImageUrl: String? = null,
    @SerializedName("urlName") val urlName: String? = null,
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("taxable") val taxable: Boolean? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("salesTaxCode") val salesTaxCode: String? = null,
    @SerializedName("iced") val iced: String? = null,
    @SerializedName("length") val length: Double? = null,
    @SerializedName("taxCode") val taxCode: Int? = null,
    @SerializedName("actualWeight") val actualWeight: Double? = null,
    @SerializedName("sac") val sac: Double? = null,
    @SerializedName("material") val material: Int? = null,
    @SerializedName("shippingWeight") val shippingWeight: Double? = null,
    @SerializedName("width") val width: Double? = null,
    @SerializedName("partNumber") val partNumber: String? = null,
    @SerializedName("primaryImageIndex") val primaryImageIndex: Int? = null,
    @SerializedName("height") val height: Double? = null,
    @SerializedName("restrictedInCA") val restrictedInCA: Boolean? = null,
    @SerializedName("prop65Message") val prop65Message: String? = null
) : Parcelable {

    /**
     * Each nullable primitive is stored as a flag and then its value: productId = 42 writes 1 then
     * 42, while a null productId writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productImageUrl)
        parcel.writeString(urlName)
        // productId is a val, so the null check smart-casts it to Int for writeInt.
        if (productId != null) {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        } else {
            parcel.writeInt(0)
        }
        if (taxable != null) {
            parcel.writeInt(1)
            // A Boolean becomes 1 or 0 after the presence flag, so a null taxable (0) stays
            // distinct from false (1, 0).
            parcel.writeInt(if (taxable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(displayName)
        parcel.writeString(salesTaxCode)
        parcel.writeString(iced)
        // Doubles follow the same flag-then-value layout, using writeDouble for the value.
        if (length != null) {
            parcel.writeInt(1)
            parcel.writeDouble(length)
        } else {
            parcel.writeInt(0)
        }
        if (taxCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(taxCode)
        } else {
            parcel.writeInt(0)
        }
        if (actualWeight != null) {
            parcel.writeInt(1)
            parcel.writeDouble(actualWeight)
        } else {
            parcel.writeInt(0)
        }
        if (sac != null) {
            parcel.writeInt(1)
            parcel.writeDouble(sac)
        } else {
            parcel.writeInt(0)
        }
        if (material != null) {
            parcel.writeInt(1)
            parcel.writeInt(material)
        } else {
            parcel.writeInt(0)
        }
        if (shippingWeight != null) {
            parcel.writeInt(1)
            parcel.writeDouble(shippingWeight)
        } else {
            parcel.writeInt(0)
        }
        if (width != null) {
            parcel.writeInt(1)
            parcel.writeDouble(width)
        } else {
            parcel.writeInt(0)
        }
        // partNumber is a plain string between width and primaryImageIndex, and the reader reads a
        // string at that same position.
        parcel.writeString(partNumber)
        if (primaryImageIndex != null) {
            parcel.writeInt(1)
            parcel.writeInt(primaryImageIndex)
        } else {
            parcel.writeInt(0)
        }
        if (height != null) {
            parcel.writeInt(1)
            parcel.writeDouble(height)
        } else {
            parcel.writeInt(0)
        }
        // Uses the same three-state Boolean layout as taxable.
        if (restrictedInCA != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (restrictedInCA) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(prop65Message)
    }

    /**
     * Returns 0 because the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because Android looks up the Parcelable creator by
     * that field name.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Kotlin evaluates arguments left to right, so each flag is read before its value, and
            // the value is read only when the flag is nonzero. For example, the ints 1, 0 for
            // taxable give false, and a single 0 gives null.
            return Product(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Builds an array of the requested size filled with nulls, which the Parcel then fills
         * with Product entries.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
