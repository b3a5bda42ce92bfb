/*
 * A parcelable triple of icon, text and preference type. writeToParcel writes an int, the content
 * string, then the type's name. createFromParcel reads them back in that same order, so the two
 * must change together.
 */
package com.mobile.app.business.communicationprefs

import android.os.Parcel
import android.os.Parcelable

class CommunicationItem(
        val icon: Int,
        val content: String,
        val type: CommunicationPrefsType) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(icon)
            writeString(content)
            writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommunicationItem> {
            override fun newArray(size: Int): Array<CommunicationItem?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): CommunicationItem =
                    CommunicationItem(source.readInt(), source.readString()!!, CommunicationPrefsType.valueOf(source.readString()!!))
        }

    }
}
