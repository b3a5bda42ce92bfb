/*
 * Preference channels split by push, SMS or email and by transactional or promotional kind. Each
 * one is parcelled as its enum name.
 */
package com.mobile.app.business.communicationprefs

import android.os.Parcel
import android.os.Parcelable

enum class CommunicationPrefsType: Parcelable {
    PUSH_TRANSACTIONAL,
    SMS_TRANSACTIONAL,
    PUSH_PROMOTION,
    SMS_PROMOTION,
    EMAIL_PROMOTION;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommunicationPrefsType> {
            override fun newArray(size: Int): Array<CommunicationPrefsType?> = arrayOfNulls(size)

            // valueOf throws IllegalArgumentException for any name outside these five constants,
            // and !! throws on a null string.
            override fun createFromParcel(source: Parcel): CommunicationPrefsType? = valueOf(source.readString()!!)
        }
    }
}
