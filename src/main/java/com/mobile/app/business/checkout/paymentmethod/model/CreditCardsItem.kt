/*
 * A credit card record mapped from JSON by Gson that can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, with the nullable isExpired
 * boolean stored as a presence int followed by a value int. CREATOR rebuilds the item by reading
 * the values back by position in that same order, so the two lists must stay aligned.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditCardsItem(

	@SerializedName("expirationYear")
	val expirationYear: String? = null,

	@SerializedName("tokenID")
	val tokenID: String? = null,

	@SerializedName("cardHolderName")
	val cardHolderName: String? = null,

	@SerializedName("displayName")
	val displayName: String? = null,

	@SerializedName("nickName")
	val nickName: String? = null,

	@SerializedName("cardType")
	val cardType: String? = null,

	@SerializedName("creditCardId")
	val creditCardId: String? = null,

	@SerializedName("creditCardAliasId")
	val creditCardAliasId: String? = null,

	@SerializedName("expirationMonth")
	val expirationMonth: String? = null,

	@SerializedName("tokenEngine")
	val tokenEngine: String? = null,

	@SerializedName("cardBin")
	val cardBin: String? = null,

	@SerializedName("billingAddressId")
	val billingAddressId: String? = null,

	@SerializedName("isExpired")
	val isExpired: Boolean? = null,

	@SerializedName("cardDigits")
	val cardDigits: String? = null,

	@SerializedName("currencyCode")
	val currencyCode: String? = null
) : Parcelable, IPaymentMethodModel {

	/**
	 * Each write position must match the positional read in createFromParcel, so adding or
	 * reordering a field on only one side shifts every later value. For example, a null isExpired
	 * writes a single 0, and true writes 1 then 1.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(expirationYear)
		parcel.writeString(tokenID)
		parcel.writeString(cardHolderName)
		parcel.writeString(displayName)
		parcel.writeString(nickName)
		parcel.writeString(cardType)
		parcel.writeString(creditCardId)
		parcel.writeString(creditCardAliasId)
		parcel.writeString(expirationMonth)
		parcel.writeString(tokenEngine)
		parcel.writeString(cardBin)
		parcel.writeString(billingAddressId)
		// presence flag followed by the value
		if (isExpired != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isExpired) 1 else 0)
		} else {
			// A lone 0 means null, and the reader then skips the second readInt.
			parcel.writeInt(0)
		}
		parcel.writeString(cardDigits)
		parcel.writeString(currencyCode)
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CreditCardsItem> = object : Parcelable.Creator<CreditCardsItem> {
			// The constructor arguments are positional, so the thirteenth argument decodes the
			// isExpired pair: a nonzero presence int triggers a second readInt for the value, and
			// otherwise the value is null.
			override fun createFromParcel(parcel: Parcel): CreditCardsItem = CreditCardsItem(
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
					if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
					parcel.readString(),
					parcel.readString())

			// Returns an array of the requested size filled with nulls, which the
			// Parcelable.Creator contract needs when unmarshalling arrays.
			override fun newArray(size: Int): Array<CreditCardsItem?> = arrayOfNulls(size)
		}
	}
}
