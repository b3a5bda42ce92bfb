/*
 * Represents one purchased line item that Gson maps to capitalized JSON names and that can travel
 * between Android components as a Parcelable. The parcel constructor must read values in the same
 * order that writeToParcel writes them, and CREATOR rebuilds items through that constructor.
 */
package com.mobile.app.business.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melvovan.models.checkout.LineItem
import org.koin.ext.isInt

data class PurchasedLineItem(
    @SerializedName("PartNum")
    val partNumber: String? = "",
    @SerializedName("Quantity")
    val quantity: Int? = 0,
    @SerializedName("Price")
    val price: String? = "",
    @SerializedName("Pid")
    val pid: String? = ""
) : Parcelable {

    /**
     * Arguments are evaluated left to right, so the quantity presence flag is read after
     * partNumber. For example, flag 1 followed by 3 gives quantity 3, while flag 0 gives a null
     * quantity.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partNumber)
        // Presence flag followed by the value, or a single 0 when quantity is null
        if (quantity != null) {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(price)
        parcel.writeString(pid)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasedLineItem> = object :
            Parcelable.Creator<PurchasedLineItem> {

            override fun createFromParcel(parcel: Parcel): PurchasedLineItem {
                return PurchasedLineItem(parcel)
            }

            override fun newArray(size: Int): Array<PurchasedLineItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A quantity string of "5" becomes 5, while null or "2.5" becomes 0. The other values are
         * copied unchanged.
         */
        fun fromCheckoutLineItem(checkoutLineItem: LineItem): PurchasedLineItem {
            return PurchasedLineItem(
                checkoutLineItem.pn,
                if (checkoutLineItem.quantity?.isInt() == true) checkoutLineItem.quantity.toInt() else 0,
                checkoutLineItem.price,
                checkoutLineItem.pid
            )
        }
    }
}
