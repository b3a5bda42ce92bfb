/*
 * Models one shipping option returned to the order review screen, as Gson fills it from JSON, and
 * exposes a few of its values through ShippingMethodInterface. Every property is nullable and
 * defaults to null, so a key absent from the response leaves its property null instead of failing
 * the parse. The interface getters below only pass through stored values or return constants. They
 * never compute anything from the numeric cost, weight or limit fields.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import com.google.gson.annotations.SerializedName

data class ShippingMethod(

	@field:SerializedName("orderPriority")
	val orderPriority: Int? = null,

	@field:SerializedName("adjustedSubTotalLimit")
	val adjustedSubTotalLimit: Double? = null,

	@field:SerializedName("serviceDisplayName")
	val serviceDisplayName: String? = null,

	@field:SerializedName("adjustedCost")
	val adjustedCost: Double? = null,

	@field:SerializedName("validForAPO")
	val validForAPO: Boolean? = null,

	@field:SerializedName("subtotalOverage")
	val subtotalOverage: Double? = null,

	@field:SerializedName("isDDP")
	val isDDP: Boolean? = null,

	@field:SerializedName("isNDA")
	val isNDA: Boolean? = null,

	@field:SerializedName("shippingCreditRewardCode")
	val shippingCreditRewardCode: String? = null,

	@field:SerializedName("deliveryRangeTo")
	val deliveryRangeTo: String? = null,

	@field:SerializedName("collectCustomerEmail")
	val collectCustomerEmail: Boolean? = null,

	@field:SerializedName("isDomestic")
	val isDomestic: Boolean? = null,

	@field:SerializedName("logoURL")
	val logoURL: String? = null,

	@field:SerializedName("logoFullyQualifiedURL")
	val logoFullyQualifiedURL: String? = null,

	@field:SerializedName("shippingErrors")
	val shippingErrors: List<String?>? = null,

	@field:SerializedName("shippingLabelLength")
	val shippingLabelLength: Int? = null,

	@field:SerializedName("imageFileName")
	val imageFileName: String? = null,

	@field:SerializedName("estimatedShipDate")
	val estimatedShipDate: String? = null,

	@field:SerializedName("validForPOBox")
	val validForPOBox: Boolean? = null,

	@field:SerializedName("amountToNextDiscount")
	val amountToNextDiscount: Double? = null,

	@field:SerializedName("shippingDiscount")
	val shippingDiscount: Double? = null,

	@field:SerializedName("isAir")
	val isAir: Boolean? = null,

	@field:SerializedName("reviewDays")
	val reviewDays: Int? = null,

	@field:SerializedName("connectShipName")
	val connectShipName: String? = null,

	@field:SerializedName("appliedDiscountID")
	val appliedDiscountID: Int? = null,

	@field:SerializedName("allowSms")
	val allowSms: Boolean? = null,

	@field:SerializedName("isAvailable")
	val isAvailable: Boolean? = null,

	@field:SerializedName("serviceZoneCountryDetailID")
	val serviceZoneCountryDetailID: Int? = null,

	@field:SerializedName("finalCost")
	val finalCost: Double? = null,

	@field:SerializedName("displayOrder")
	val displayOrder: Int? = null,

	@field:SerializedName("minWeight")
	val minWeight: Double? = null,

	@field:SerializedName("weightOverage")
	val weightOverage: Double? = null,

	@field:SerializedName("shippingRestrictions")
	val shippingRestrictions: List<Any?>? = null,

	@field:SerializedName("defaultLineitemLimit")
	val defaultLineitemLimit: Int? = null,

	@field:SerializedName("rateBreakDown")
	val rateBreakDown: RateBreakDown? = null,

	@field:SerializedName("enabled")
	val enabled: Boolean? = null,

	@field:SerializedName("unavailableReasons")
	val unavailableReasons: Int? = null,

	@field:SerializedName("nextDiscountID")
	val nextDiscountID: Int? = null,

	@field:SerializedName("vatData")
	val vatData: Any? = null,

	@field:SerializedName("serviceZoneID")
	val serviceZoneID: Int? = null,

	@field:SerializedName("defaultSubTotalLimit")
	val defaultSubTotalLimit: Double? = null,

	@field:SerializedName("cost")
	val cost: Double? = null,

	@field:SerializedName("formattedFinalCost")
	val shippingCost: String? = null,

	@field:SerializedName("lineItemCountOverage")
	val lineItemCountOverage: Int? = null,

	@field:SerializedName("deliveryRangeFrom")
	val deliveryRangeFrom: String? = null,

	@field:SerializedName("serviceName")
	val serviceName: String? = null,

	@field:SerializedName("serviceZoneCode")
	val serviceZoneCode: String? = null,

	@field:SerializedName("netSuiteInternalID")
	val netSuiteInternalID: Int? = null,

	@field:SerializedName("rateID")
	val rateID: Int? = null,

	@field:SerializedName("serviceZoneCountryID")
	val serviceZoneCountryID: Int? = null,

	@field:SerializedName("extraShippingCost")
	val extraShippingCost: Double? = null,

	@field:SerializedName("adjustedLineitemLimit")
	val adjustedLineitemLimit: Int? = null,

	@field:SerializedName("serviceDescription")
	val serviceDescription: String? = null,

	@field:SerializedName("defaultTrackingURL")
	val defaultTrackingURL: String? = null,

	@field:SerializedName("carrierId")
	val carrierId: Int? = null,

	@field:SerializedName("serviceID")
	val serviceID: Int? = null,

	@field:SerializedName("currencyCode")
	val currencyCode: String? = null,

	@field:SerializedName("isCod")
	val isCod: Boolean? = null,

	@field:SerializedName("serviceAttributes")
	val serviceAttributes: List<String?>? = null
) :
	ShippingMethodInterface {
	// Returns the logoFullyQualifiedURL value, not logoURL. Both keys are parsed, but only the
	// fully qualified one reaches interface callers.
	override val logoUrl: String? get() {
		return logoFullyQualifiedURL
	}

	// Always false, whatever finalCost, cost or shippingDiscount hold. A method whose finalCost is
	// 0.0 is still reported as not free.
	override val isMethodFree: Boolean? get() {
		return false
	}

	// Always null, although serviceID is parsed as an Int. Callers reading methodServiceId through
	// the interface never see that value.
	override val methodServiceId: String? get() {
		return null
	}

	// Passes on the server-formatted text from the "formattedFinalCost" key unchanged. It does not
	// format finalCost here, so the currency and decimals are whatever the response held.
	override val methodShippingCost: String? get() {
		return shippingCost
	}

	// The start of the delivery range is the raw string from the response, with no parsing or
	// validation.
	override val methodOrderDeliveryRangeFrom: String? get() {
		return deliveryRangeFrom
	}

	// The end of the delivery range is passed through as received. It can be null independently of
	// deliveryRangeFrom, so callers must handle a range with only one end present.
	override val methodOrderDeliveryRangeTo: String? get() {
		return deliveryRangeTo
	}

	// Only serviceDisplayName is exposed as the label. serviceName and serviceDescription are
	// parsed but not returned by any interface getter.
	override val methodServiceDisplayName: String? get() {
		return serviceDisplayName
	}

}
