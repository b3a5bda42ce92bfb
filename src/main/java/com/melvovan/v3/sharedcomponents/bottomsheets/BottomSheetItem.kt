/*
 * Carries one bottom-sheet row (action, title, icon, optional colors and secondary text) across a
 * Bundle via Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Nullable colors are encoded as a 0/1 flag followed by the value only
 * when the flag is 1.
 */
package com.melvovan.v3.sharedcomponents.bottomsheets

import android.os.Parcel
import android.os.Parcelable

data class BottomSheetItem(
        val id: BottomMenuItemType,
        val title: String,
        val imageResId: Int,
        val titleColor: Int? = null,
        val secondaryText: String? = null,
        val secondaryTextColor: Int? = null
) : Parcelable {
    /**
     * Unpacks in write order. valueOf throws if the stored name matches no constant, so renaming a
     * constant breaks already-parceled items.
     */
    constructor(source: Parcel) : this(
        BottomMenuItemType.valueOf(source.readString()!!),
        source.readString()!!,
        source.readInt(),
        if (source.readInt() != 0) {
            source.readInt()
        } else null,
        source.readString(),
        if (source.readInt() != 0) {
            source.readInt()
        } else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id.name)
        writeString(title)
        writeInt(imageResId)
        // Writing an Int directly could not express null, hence the extra flag Int.
        if (titleColor != null) {
            writeInt(1)
            writeInt(titleColor)
        } else {
            writeInt(0)
        }
        writeString(secondaryText)
        if (secondaryTextColor != null) {
            writeInt(1)
            writeInt(secondaryTextColor)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<BottomSheetItem> = object : Parcelable.Creator<BottomSheetItem> {
            override fun createFromParcel(source: Parcel): BottomSheetItem = BottomSheetItem(source)
            override fun newArray(size: Int): Array<BottomSheetItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Equality looks only at id, so two items with the same action but different titles or colors
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = id == (other as BottomSheetItem).id

    /**
     * Matches equals: equal ids give equal ordinals.
     */
    override fun hashCode() = id.ordinal
}
