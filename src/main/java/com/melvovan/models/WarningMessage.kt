/*
 * Holds one warning with its codes and text, and makes it Parcelable. writeToParcel writes the
 * fields in declaration order, and createFromParcel reads them back in that same order. Each
 * nullable Int travels as a presence flag followed by its value.
 */
package com.melvovan.models

import android.os.Parcel
import android.os.Parcelable

data class WarningMessage(
    val displayCode: String? = null,
    val messageLevel: Int? = null,
    val warningMsg: String? = null,
    val warningMsgType: Int? = null,
    val discountType: Int? = null

): Parcelable {
    companion object CREATOR : Parcelable.Creator<WarningMessage> {
        override fun createFromParcel(parcel: Parcel): WarningMessage {
            // The reads must follow writeToParcel's order exactly. A 0 flag yields null and reads
            // no value, so messageLevel=null uses one int, not two. If either method's order
            // changed alone, every later field would be misaligned.
            return WarningMessage(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<WarningMessage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The strings go out as they are, and the three Ints are preceded by presence flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayCode)
        // Nullable ints are written as a presence flag followed by the value
        if(messageLevel != null) {
            parcel.writeInt(1)
            parcel.writeInt(messageLevel)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(warningMsg)
        if (warningMsgType != null) {
            parcel.writeInt(1)
            parcel.writeInt(warningMsgType)
        } else {
            parcel.writeInt(0)
        }

        if(discountType != null) {
            parcel.writeInt(1)
            parcel.writeInt(discountType)
        } else {
            parcel.writeInt(0)
        }

    }
}
