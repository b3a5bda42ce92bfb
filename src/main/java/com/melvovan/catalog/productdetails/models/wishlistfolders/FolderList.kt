/*
 * Carries a product's wish-list folders and its id through a Parcel. writeToParcel writes the
 * folders and then the id, and createFromParcel reads them back in the same order, so the two
 * methods must change together.
 */
package com.melvovan.catalog.productdetails.models.wishlistfolders

import android.os.Parcel
import android.os.Parcelable

/**
 * The wish-list folders offered for one product, each telling whether it already holds it.
 */
data class FolderList(
        var folders: List<Folder>? = null,
        var productId: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(folders)
        // writeValue accepts a null id, and readValue then gives it back as null.
        parcel.writeValue(productId)
    }

    companion object CREATOR : Parcelable.Creator<FolderList> {
        override fun createFromParcel(parcel: Parcel): FolderList {
            return FolderList(parcel.createTypedArrayList(Folder.CREATOR),
                    parcel.readValue(Int::class.java.classLoader) as Int?)
        }

        override fun newArray(size: Int): Array<FolderList?> {
            return arrayOfNulls(size)
        }
    }
}
