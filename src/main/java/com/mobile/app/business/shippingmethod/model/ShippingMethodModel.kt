/*
 * Describes one shipping option for checkout: Gson fills it from JSON using the SerializedName
 * keys, it exposes a few values through ShippingMethodInterface, and it can travel between Android
 * components as a Parcelable. writeToParcel flattens every field in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Nullable numbers, booleans and
 * nested objects each get an int presence flag (1 or 0) before the value. Nested
 * ShippingRestriction and UnavailabilityNotes objects use the same scheme and are written inline.
 * The parcel carries no field names, so any field added, removed or reordered must change both the
 * writer and the reader.
 */
package com.mobile.app.business.shippingmethod.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingMethodInterface

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM, and any key missing from the JSON stays null. Note that cost holds the "formattedFinalCost"
 * string while finalCost holds the numeric value.
 */
data class ShippingMethodModel(

	@field:SerializedName("addressContainsUnsupportedCharacter")
	val addressContainsUnsupportedCharacter: Boolean? = null,

	@SerializedName("carrierId")
	val carrierId: String? = null,

	@field:SerializedName("carrierName")
	val carrierName: String? = null,

	@field:SerializedName("formattedFinalCost")
	val cost: String? = null,

	@field:SerializedName("currencyCode")
	val currencyCode: String? = null,

	@field:SerializedName("deliveryRangeFrom")
	val deliveryRangeFrom: String? = null,

	@field:SerializedName("deliveryRangeTo")
	val deliveryRangeTo: String? = null,

	@field:SerializedName("estimatedShipDate")
	val estimatedShipDate: String? = null,

	@field:SerializedName("extraShippingCost")
	val extraShippingCost: Double? = null,

	@field:SerializedName("finalCost")
	val finalCost: Double? = null,

	@field:SerializedName("isAvailable")
	val isAvailable: Boolean? = null,

	@field:SerializedName("isFree")
	val isFree: Boolean? = null,

	@field:SerializedName("isCustomsInformationRequired")
	val isCustomsInformationRequired: Boolean? = null,

	@field:SerializedName("isRestrictedCity")
	val isRestrictedCity: Boolean? = null,

	@field:SerializedName("isRestrictedPostalCode")
	val isRestrictedPostalCode: Boolean? = null,

	@field:SerializedName("logoURL")
	val logoURL: String? = null,

	@field:SerializedName("logoFullyQualifiedURL")
	val logoFullyQualifiedURL: String? = null,

	@field:SerializedName("orderDeliveryRangeFrom")
	val orderDeliveryRangeFrom: String? = null,

	@SerializedName("orderDeliveryRangeTo")
	val orderDeliveryRangeTo: String? = null,

	@field:SerializedName("pickupDisplayType")
	val pickupDisplayType: List<String>? = null,

	@field:SerializedName("serviceDescription")
	val serviceDescription: String? = null,

	@field:SerializedName("serviceDisplayName")
	val serviceDisplayName: String? = null,

	@field:SerializedName("serviceId")
	val serviceId: String? = null,

	@field:SerializedName("serviceName")
	val serviceName: String? = null,

	@SerializedName("serviceType")
	val serviceType: String? = null,

	@field:SerializedName("shippingCreditRewardCode")
	val shippingCreditRewardCode: Any? = null,

	@field:SerializedName("shippingDiscount")
	val shippingDiscount: Double? = null,

	@field:SerializedName("shippingErrors")
	val shippingErrors: List<String>? = null,

	@field:SerializedName("shippingRestrictions")
	val shippingRestrictions: List<ShippingRestriction?>? = null,

	@field:SerializedName("totalDutiesTaxesAndFees")
	val totalDutiesTaxesAndFees: Double? = null,

	@field:SerializedName("unavailabilityNotes")
	val unavailabilityNotes: UnavailabilityNotes? = null,

	@field:SerializedName("customsInformationType")
	val customsInformationType: Int? = null,

	@field:SerializedName("specialNote")
	val specialNote: String? = null,

	@field:SerializedName("unavailableReasons")
	val unavailableReasons: Int? = null
) : Parcelable, ShippingMethodInterface {

	override val methodOrderDeliveryRangeFrom: String? get() {
		return orderDeliveryRangeFrom
	}

	override val methodOrderDeliveryRangeTo: String? get() {
		return orderDeliveryRangeTo
	}

	// Returns the preformatted cost string, not the numeric finalCost.
	override val methodShippingCost: String? get() {
		return cost
	}

	override val methodServiceDisplayName: String? get() {
		return serviceDisplayName
	}

	// Returns logoFullyQualifiedURL; the separate logoURL field is not used by the interface.
	override val logoUrl: String? get() {
		return logoFullyQualifiedURL
	}

	override val methodServiceId: String? get() {
		return serviceId
	}

	override val isMethodFree: Boolean? get() {
		return isFree
	}

	// Naming the companion CREATOR puts a static CREATOR field on the JVM class, which is where
	// Android's Parcelable machinery looks for the factory.
	companion object CREATOR : Parcelable.Creator<ShippingMethodModel> {
		override fun createFromParcel(parcel: Parcel): ShippingMethodModel {
			// Named arguments are evaluated in the order written, so this list must mirror
			// writeToParcel exactly. For a Boolean, true is written as 1,1, false as 1,0 and null
			// as 0. When the flag is 0, the second int is not read, which keeps later fields
			// aligned.
			return ShippingMethodModel(
				addressContainsUnsupportedCharacter =  if(parcel.readInt() != 0 ) parcel.readInt() != 0 else null,
				carrierId = parcel.readString(),
				carrierName = parcel.readString(),
				cost = parcel.readString(),
				currencyCode = parcel.readString(),
				deliveryRangeFrom = parcel.readString(),
				deliveryRangeTo = parcel.readString(),
				estimatedShipDate = parcel.readString(),
				extraShippingCost = if(parcel.readInt() != 0) parcel.readDouble() else null,
				finalCost = if(parcel.readInt() != 0) parcel.readDouble() else null,
				isAvailable = if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
				isFree = if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
				isCustomsInformationRequired = if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
				isRestrictedCity = if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
				isRestrictedPostalCode = if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
				logoURL = parcel.readString(),
				logoFullyQualifiedURL = parcel.readString(),
				orderDeliveryRangeFrom = parcel.readString(),
				orderDeliveryRangeTo = parcel.readString(),
				pickupDisplayType = parcel.createStringArrayList(),
				serviceDescription = parcel.readString(),
				serviceDisplayName = parcel.readString(),
				serviceId = parcel.readString(),
				serviceName = parcel.readString(),
				serviceType = parcel.readString(),
				shippingCreditRewardCode = parcel.readValue(Any::class.java.classLoader),
				shippingDiscount = if(parcel.readInt() != 0) parcel.readDouble() else null,
				shippingErrors = parcel.createStringArrayList(),
				shippingRestrictions = if(parcel.readInt() != 0){
					// The element count follows the list's presence flag. A present but empty list
					// gives size 0, and 1..0 is an empty range, so no elements are read.
					val size = parcel.readInt()
                    ArrayList<ShippingRestriction?>(size).apply {
						for (index in 1..size){
							// Each element has its own presence flag, so null entries inside the
							// list survive the round trip.
							add( if(parcel.readInt() != 0) ShippingRestriction.createFromParcel(parcel) else null )
						}
                    }
				} else null,
				totalDutiesTaxesAndFees = if(parcel.readInt() != 0) parcel.readDouble() else null,
				unavailabilityNotes = if(parcel.readInt() != 0) UnavailabilityNotes.createFromParcel(parcel) else null,
				customsInformationType = if(parcel.readInt() != 0) parcel.readInt() else null,
				specialNote = parcel.readString(),
				unavailableReasons = if(parcel.readInt() != 0) parcel.readInt() else null,
			)
		}

		/**
		 * Required by Parcelable.Creator for building typed arrays; the slots start as null.
		 */
		override fun newArray(size: Int): Array<ShippingMethodModel?> =
			arrayOfNulls(size)
	}

	// Zero means the parcel holds no file descriptors.
	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A nullable Boolean takes two ints when present and one when null. For example, null
		// writes just 0, and false writes 1 then 0.
		if (null != addressContainsUnsupportedCharacter){
			parcel.writeInt(1)
			parcel.writeInt(if(addressContainsUnsupportedCharacter) 1 else 0 )
		} else parcel.writeInt(0)
		// writeString encodes null itself, so String fields need no separate presence flag.
		parcel.writeString(carrierId)
		parcel.writeString(carrierName)
		parcel.writeString(cost)
		parcel.writeString(currencyCode)
		parcel.writeString(deliveryRangeFrom)
		parcel.writeString(deliveryRangeTo)
		parcel.writeString(estimatedShipDate)
		if (null != extraShippingCost) {
			parcel.writeInt(1)
			parcel.writeDouble(extraShippingCost)
		} else parcel.writeInt(0)
		if (null != finalCost) {
			parcel.writeInt(1)
			parcel.writeDouble(finalCost)
		} else parcel.writeInt(0)
		if (null != isAvailable) {
			parcel.writeInt(1)
			parcel.writeInt(if(isAvailable) 1 else 0 )
		} else parcel.writeInt(0)
		if (null != isFree) {
			parcel.writeInt(1)
			parcel.writeInt(if(isFree) 1 else 0 )
		} else parcel.writeInt(0)
		if (null != isCustomsInformationRequired) {
			parcel.writeInt(1)
			parcel.writeInt(if(isCustomsInformationRequired) 1 else 0 )
		} else parcel.writeInt(0)
		if (null != isRestrictedCity) {
			parcel.writeInt(1)
			parcel.writeInt(if(isRestrictedCity) 1 else 0 )
		} else parcel.writeInt(0)
		if (null != isRestrictedPostalCode) {
			parcel.writeInt(1)
			parcel.writeInt(if(isRestrictedPostalCode) 1 else 0 )
		} else parcel.writeInt(0)
		parcel.writeString(logoURL)
		parcel.writeString(logoFullyQualifiedURL)
		parcel.writeString(orderDeliveryRangeFrom)
		parcel.writeString(orderDeliveryRangeTo)
		// writeStringList records a null list distinctly from an empty one, and
		// createStringArrayList gives back null in that case.
		parcel.writeStringList(pickupDisplayType)
		parcel.writeString(serviceDescription)
		parcel.writeString(serviceDisplayName)
		parcel.writeString(serviceId)
		parcel.writeString(serviceName)
		parcel.writeString(serviceType)
		// writeValue writes a type tag before the value, so this only works if the deserialized
		// value is a type Parcel knows how to write. Otherwise it throws at runtime.
		parcel.writeValue(shippingCreditRewardCode)
		if (null != shippingDiscount) {
			parcel.writeInt(1)
			parcel.writeDouble(shippingDiscount)
		} else parcel.writeInt(0)
		parcel.writeStringList(shippingErrors)
		if (null != shippingRestrictions) {
			parcel.writeInt(1)
			// The count is written before the elements so the reader can size its ArrayList and
			// know when to stop.
			parcel.writeInt(shippingRestrictions.size)
			shippingRestrictions.forEach { restriction ->
				if (null != restriction) {
					parcel.writeInt(1)
					// The nested object is written inline without a class name, which is why the
					// reader calls ShippingRestriction.createFromParcel directly instead of
					// readParcelable.
					restriction.writeToParcel(parcel,0)
				}else parcel.writeInt(0)
			}
		} else parcel.writeInt(0)
		if (null != totalDutiesTaxesAndFees) {
			parcel.writeInt(1)
			parcel.writeDouble(totalDutiesTaxesAndFees)
		} else parcel.writeInt(0)
		if (null != unavailabilityNotes) {
			parcel.writeInt(1)
			// Written inline like the restrictions, so it must be read back with
			// UnavailabilityNotes.createFromParcel at the same position.
			unavailabilityNotes.writeToParcel(parcel,0)
		}else parcel.writeInt(0)
		if (null != customsInformationType) {
			parcel.writeInt(1)
			parcel.writeInt(customsInformationType)
		}else parcel.writeInt(0)
		parcel.writeString(specialNote)
		// This is the last field, and its position must stay last to match the final argument in
		// createFromParcel.
		if (null != unavailableReasons) {
			parcel.writeInt(1)
			parcel.writeInt(unavailableReasons)
		}else parcel.writeInt(0)
	}

	// One restriction entry from the "shippingRestrictions" JSON array. It is parcelled inline by
	// its parent, using the same presence-flag scheme for its nullable numbers.
	data class ShippingRestriction(
		@field:SerializedName("limitationType")
		val limitationType: String? = null,
		@field:SerializedName("limitationValue")
		val limitationValue: Double? = null,
		@field:SerializedName("partNumber")
		val partNumber: Int? = null,
		@field:SerializedName("productId")
		val productId: Int? = null
	) : Parcelable {
		companion object CREATOR : Parcelable.Creator<ShippingRestriction> {
			/**
			 * Reads limitationType, then the flagged limitationValue, partNumber and productId, in
			 * the order writeToParcel writes them.
			 */
			override fun createFromParcel(parcel: Parcel): ShippingRestriction {
				return ShippingRestriction(
					limitationType = parcel.readString(),
					limitationValue = if(parcel.readInt() != 0) parcel.readDouble() else null,
					partNumber = if(parcel.readInt() != 0) parcel.readInt() else null,
					productId = if(parcel.readInt() != 0) parcel.readInt() else null
				)
			}

			override fun newArray(size: Int): Array<ShippingRestriction?> {
				return arrayOfNulls(size)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * limitationType goes first without a flag, and each numeric field is preceded by 1 or 0.
		 * For example, partNumber = null with productId = 7 writes 0, then 1, 7.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(limitationType)
			if(null != limitationValue){
				parcel.writeInt(1)
				parcel.writeDouble(limitationValue)
			}else parcel.writeInt(0)
			if(null != partNumber){
				parcel.writeInt(1)
				parcel.writeInt(partNumber)
			}else parcel.writeInt(0)
			if(null != productId){
				parcel.writeInt(1)
				parcel.writeInt(productId)
			}else parcel.writeInt(0)
		}
	}

	// The explanation attached to an unavailable shipping method, holding a message and a list of
	// reasons. It is parcelled inline by its parent.
	data class UnavailabilityNotes(
		@field:SerializedName("message")
		val message: String? = null,
		@field:SerializedName("reasons")
		val reasons: List<String>? = null
	) : Parcelable {
		companion object CREATOR : Parcelable.Creator<UnavailabilityNotes> {
			/**
			 * Both fields encode null natively, so no presence flags are read here.
			 */
			override fun createFromParcel(parcel: Parcel): UnavailabilityNotes {
				return UnavailabilityNotes(
					message = parcel.readString(),
					reasons = parcel.createStringArrayList()
				)
			}

			override fun newArray(size: Int): Array<UnavailabilityNotes?> {
				return arrayOfNulls(size)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * The field order must match createFromParcel: message first, then the reasons list.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(message)
			parcel.writeStringList(reasons)
		}

	}
}
