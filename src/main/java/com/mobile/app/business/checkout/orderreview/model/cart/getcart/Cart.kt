/*
 * Holds one cart payload decoded from JSON by Gson, with each property filled from the JSON key
 * named in its SerializedName annotation. Every property is nullable and defaults to null, so a
 * key missing from the payload leaves the property null. Money, quantity and weight values arrive
 * as strings, so any code that does arithmetic on them must parse them first and handle null or
 * malformed text. Properties typed Any? take whatever JSON shape arrives, which Gson turns into
 * generic maps, lists, strings, numbers or booleans.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.getcart

import com.google.gson.annotations.SerializedName

/**
 * The annotations use the field target so that Gson, which reads Java fields rather than Kotlin
 * properties, sees the names. Because every constructor parameter has a default, Kotlin also emits
 * a no-argument constructor, and Gson builds the object through it. Lists may hold null elements
 * when the JSON array contains nulls. Being a data class, equality and copy cover all fields.
 */
data class Cart(

	@field:SerializedName("appliedCouponsLst")
	val appliedCouponsLst: List<Any?>? = null,

	@field:SerializedName("basketUrl")
	val basketUrl: String? = null,

	@field:SerializedName("loyaltyCreditEarned")
	val loyaltyCreditEarned: String? = null,

	@field:SerializedName("subTotal")
	val subTotal: String? = null,

	@field:SerializedName("prodList")
	val prodList: List<ProdListItem?>? = null,

	@field:SerializedName("orderValue")
	val orderValue: String? = null,

	@field:SerializedName("manualPromoDiscountsTotal")
	val manualPromoDiscountsTotal: String? = null,

	@field:SerializedName("prepaidShippingCost")
	val prepaidShippingCost: String? = null,

	@field:SerializedName("discountMsgPriceLst")
	val discountMsgPriceLst: List<DiscountMsgPriceLstItem?>? = null,

	@field:SerializedName("dutyTaxFeesUrl")
	val dutyTaxFeesUrl: Any? = null,

	@field:SerializedName("dutyTaxFeesPath")
	val dutyTaxFeesPath: Any? = null,

	@field:SerializedName("prodQty")
	val prodQty: String? = null,

	@field:SerializedName("hasCoupon")
	val hasCoupon: Boolean? = null,

	@field:SerializedName("discountMsgLst")
	val discountMsgLst: List<String?>? = null,

	@field:SerializedName("isDDU")
	val isDDU: Boolean? = null,

	@field:SerializedName("dutyTaxFeesLabel")
	val dutyTaxFeesLabel: Any? = null,

	@field:SerializedName("isDDP")
	val isDDP: Boolean? = null,

	@field:SerializedName("savings")
	val savings: String? = null,

	@field:SerializedName("productDiscountsTotal")
	val productDiscountsTotal: String? = null,

	@field:SerializedName("appliedLoyaltyCredit")
	val appliedLoyaltyCredit: String? = null,

	@field:SerializedName("rewardsDiscountsTotal")
	val rewardsDiscountsTotal: String? = null,

	@field:SerializedName("countryDisplayName")
	val countryDisplayName: String? = null,

	@field:SerializedName("shippingCost")
	val shippingCost: String? = null,

	@field:SerializedName("dutyTaxFees")
	val dutyTaxFees: String? = null,

	@field:SerializedName("countryShippingDescription")
	val countryShippingDescription: String? = null,

	@field:SerializedName("tax")
	val tax: String? = null,

	@field:SerializedName("basketErrLst")
	val basketErrLst: List<String?>? = null,

	@field:SerializedName("salesTaxInfo")
	val salesTaxInfo: String? = null,

	@field:SerializedName("totalWeightLbs")
	val totalWeightLbs: String? = null,

	@field:SerializedName("serviceName")
	val serviceName: String? = null,

	@field:SerializedName("hideTax")
	val hideTax: Boolean? = null,

	@field:SerializedName("orderTotal")
	val orderTotal: String? = null,

	@field:SerializedName("isCheckoutDisabled")
	val isCheckoutDisabled: Boolean? = null,

	@field:SerializedName("referalCode")
	val referalCode: Any? = null,

	@field:SerializedName("specialNote")
	val specialNote: String? = null,

	@field:SerializedName("orderTotalInUSD")
	val orderTotalInUSD: String? = null,

	@field:SerializedName("serviceID")
	val serviceID: String? = null,

	@field:SerializedName("orderDisclaimers")
	val orderDisclaimers: List<Any?>? = null,

	@field:SerializedName("countryGeneralDescription")
	val countryGeneralDescription: String? = null,

	@field:SerializedName("rewards")
	val rewards: String? = null
)
