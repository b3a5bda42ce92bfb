/*
 * Holds one product line as Gson reads it from JSON, with each property bound to the key named in
 * its SerializedName annotation.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.updatequantity

import com.google.gson.annotations.SerializedName

data class ProdListItem(

	@field:SerializedName("stockStatusType")
	val stockStatusType: Int? = null,

	@field:SerializedName("isAvailable")
	val isAvailable: Boolean? = null,

	@field:SerializedName("originalPrice")
	val originalPrice: String? = null,

	@field:SerializedName("totalPrice")
	val totalPrice: String? = null,

	@field:SerializedName("discount")
	val discount: Any? = null,

	@field:SerializedName("pid")
	val pid: String? = null,

	@field:SerializedName("discountsAppliedLst")
	val discountsAppliedLst: List<Any?>? = null,

	@field:SerializedName("prodQty")
	val prodQty: String? = null,

	@field:SerializedName("type1Activated")
	val type1Activated: Boolean? = null,

	@field:SerializedName("discountMsgLst")
	val discountMsgLst: List<Any?>? = null,

	@field:SerializedName("prodName")
	val prodName: String? = null,

	@field:SerializedName("stockStatus")
	val stockStatus: String? = null,

	@field:SerializedName("isDiscontinued")
	val isDiscontinued: Boolean? = null,

	@field:SerializedName("eligibleSimpleDiscountType")
	val eligibleSimpleDiscountType: Any? = null,

	@field:SerializedName("warnMsgLst")
	val warnMsgLst: List<Any?>? = null,

	@field:SerializedName("discountPct")
	val discountPct: Any? = null,

	@field:SerializedName("shipWeightLbs")
	val shipWeightLbs: String? = null,

	@field:SerializedName("warnings")
	val warnings: List<Any?>? = null,

	@field:SerializedName("storeId")
	val storeId: Int? = null,

	@field:SerializedName("isOutOfStock")
	val isOutOfStock: Boolean? = null,

	@field:SerializedName("listPricePostDiscount")
	val listPricePostDiscount: String? = null,

	@field:SerializedName("frontImg")
	val frontImg: String? = null,

	@field:SerializedName("isAdjustedQty")
	val isAdjustedQty: Boolean? = null,

	@field:SerializedName("discountLabelList")
	val discountLabelList: List<Any?>? = null,

	@field:SerializedName("retailPrice")
	val retailPrice: String? = null,

	@field:SerializedName("pn")
	val pn: String? = null,

	@field:SerializedName("listPrice")
	val listPrice: String? = null
)
