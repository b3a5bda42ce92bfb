/*
 * Holds a wishlist folder's id, name and whether it contains the product, and writes them to a
 * Parcel in a fixed order (id, name, flag) that createFromParcel reads back in that same order.
 */
package com.melvovan.catalog.productdetails.models.wishlistfolders

import android.os.Parcel
import android.os.Parcelable

data class Folder(
        var id: String? = null,
        var name: String? = null,
        var containsProduct: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(name)
            // A present flag is written before the value; null is written as a single 0
            writeInt((containsProduct?.let{
                writeInt(1)
                if (it) 1 else 0
            } ?: 0))
        }
    }

    companion object CREATOR : Parcelable.Creator<Folder> {
        override fun createFromParcel(parcel: Parcel): Folder {
            // The first int is the presence marker, and only a nonzero marker triggers a second
            // read, so null uses one int and true uses two ints, 1 then 1.
            return Folder(parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<Folder?> {
            return arrayOfNulls(size)
        }
    }
}
