/*
 * Holds a warning message with an optional label and optional message, and implements Parcelable
 * by hand so it can be written to and rebuilt from a Parcel.
 */
package com.melvovan.models.checkout

import android.os.Parcel
import android.os.Parcelable

data class Warning(val message: String? = null, val optionalLabel:String? = null, val optionalMessage:String? = null): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order must match the read order in createFromParcel, because Parcel values are
	 * read back by position.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(message)
		parcel.writeString(optionalLabel)
		parcel.writeString(optionalMessage)
	}

	class Creator : Parcelable.Creator<Warning> {
		override fun createFromParcel(source: Parcel): Warning {
			return Warning(source.readString(),source.readString(),source.readString())
		}

		override fun newArray(size: Int): Array<Warning?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Warning> = Creator()
	}

}
