/*
 * Holds a cart snapshot that Gson builds from JSON in the update-quantity part of order review.
 * The single data class Cart maps each JSON key to a property through @SerializedName, so renaming
 * a Kotlin property does not change the key it reads. Prices, totals, quantity and weight arrive
 * as text, and flags arrive as nullable Booleans.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.updatequantity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null. Readers must handle null on each field and on each list element. Amounts such as
 * subTotal and orderTotal stay strings, so any arithmetic needs parsing first, and text that is
 * not a number fails at that step. Properties typed Any? take whatever JSON shape arrives: Gson
 * turns objects into maps, arrays into lists and numbers into Double. Being a data class, two
 * carts with equal values compare equal, and copy() can change one field.
 */
data class Cart(
	@SerializedName("appliedCouponsLst")
	val appliedCouponsLst: List<Any?>? = null,

	@SerializedName("basketUrl")
	val basketUrl: String? = null,

	@SerializedName("loyaltyCreditEarned")
	val loyaltyCreditEarned: String? = null,

	@SerializedName("subTotal")
	val subTotal: String? = null,

	@SerializedName("prodList")
	val prodList: List<ProdListItem?>? = null,

	@SerializedName("orderValue")
	val orderValue: String? = null,

	@SerializedName("manualPromoDiscountsTotal")
	val manualPromoDiscountsTotal: String? = null,

	@SerializedName("prepaidShippingCost")
	val prepaidShippingCost: String? = null,

	@SerializedName("discountMsgPriceLst")
	val discountMsgPriceLst: List<Any?>? = null,

	@SerializedName("dutyTaxFeesUrl")
	val dutyTaxFeesUrl: Any? = null,

	@SerializedName("dutyTaxFeesPath")
	val dutyTaxFeesPath: Any? = null,

	@SerializedName("prodQty")
	val prodQty: String? = null,

	@SerializedName("hasCoupon")
	val hasCoupon: Boolean? = null,

	@SerializedName("discountMsgLst")
	val discountMsgLst: List<Any?>? = null,

	@SerializedName("isDDU")
	val isDDU: Boolean? = null,

	@SerializedName("dutyTaxFeesLabel")
	val dutyTaxFeesLabel: Any? = null,

	@SerializedName("isDDP")
	val isDDP: Boolean? = null,

	@SerializedName("savings")
	val savings: String? = null,

	@SerializedName("productDiscountsTotal")
	val productDiscountsTotal: String? = null,

	@SerializedName("appliedLoyaltyCredit")
	val appliedLoyaltyCredit: String? = null,

	@SerializedName("rewardsDiscountsTotal")
	val rewardsDiscountsTotal: String? = null,

	@SerializedName("countryDisplayName")
	val countryDisplayName: String? = null,

	@SerializedName("shippingCost")
	val shippingCost: String? = null,

	@SerializedName("dutyTaxFees")
	val dutyTaxFees: String? = null,

	@SerializedName("countryShippingDescription")
	val countryShippingDescription: String? = null,

	@SerializedName("tax")
	val tax: String? = null,

	@SerializedName("basketErrLst")
	val basketErrLst: List<String?>? = null,

	@SerializedName("salesTaxInfo")
	val salesTaxInfo: String? = null,

	@SerializedName("totalWeightLbs")
	val totalWeightLbs: String? = null,

	@SerializedName("serviceName")
	val serviceName: String? = null,

	@SerializedName("hideTax")
	val hideTax: Boolean? = null,

	@SerializedName("orderTotal")
	val orderTotal: String? = null,

	@SerializedName("isCheckoutDisabled")
	val isCheckoutDisabled: Boolean? = null,

	@SerializedName("referalCode")
	val referalCode: Any? = null,

	@SerializedName("specialNote")
	val specialNote: Any? = null,

	@SerializedName("orderTotalInUSD")
	val orderTotalInUSD: String? = null,

	@SerializedName("serviceID")
	val serviceID: String? = null,

	@SerializedName("orderDisclaimers")
	val orderDisclaimers: List<Any?>? = null,

	@SerializedName("countryGeneralDescription")
	val countryGeneralDescription: String? = null,

	@SerializedName("rewards")
	val rewards: String? = null
)
