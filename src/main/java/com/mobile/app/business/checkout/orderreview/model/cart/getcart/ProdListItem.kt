/*
 * Holds one cart product line as parsed by Gson from the JSON keys named in each annotation. Every
 * field is nullable and defaults to null, so a key absent from the response leaves its field null.
 * ProdItemInterface exposes the product number, image and quantity; its setters change nothing, so
 * these values come only from the parsed data.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.getcart

import com.google.gson.annotations.SerializedName
import com.melvovan.util.Utils
import com.mobile.app.business.checkout.orderreview.view.ProdItemInterface

/**
 * Prices, quantity and weight arrive as strings, and several discount fields are typed Any, so
 * callers must convert or cast them themselves.
 */
data class ProdListItem(

	@SerializedName("stockStatusType")
	val stockStatusType: Int? = null,

	@SerializedName("isAvailable")
	val isAvailable: Boolean? = null,

	@SerializedName("originalPrice")
	val originalPrice: String? = null,

	@SerializedName("totalPrice")
	val totalPrice: String? = null,

	@SerializedName("discount")
	val discount: Any? = null,

	@SerializedName("pid")
	val pid: String? = null,

	@SerializedName("discountsAppliedLst")
	val discountsAppliedLst: List<Any?>? = null,

	@SerializedName("prodQty")
	val prodQty: String? = null,

	@SerializedName("type1Activated")
	val type1Activated: Boolean? = null,

	@SerializedName("discountMsgLst")
	val discountMsgLst: List<Any?>? = null,

	@SerializedName("prodName")
	val prodName: String? = null,

	@SerializedName("stockStatus")
	val stockStatus: String? = null,

	@SerializedName("isDiscontinued")
	val isDiscontinued: Boolean? = null,

	@SerializedName("eligibleSimpleDiscountType")
	val eligibleSimpleDiscountType: Any? = null,

	@SerializedName("warnMsgLst")
	val warnMsgLst: List<String>? = null,

	@SerializedName("discountPct")
	val discountPct: Any? = null,

	@SerializedName("shipWeightLbs")
	val shipWeightLbs: String? = null,

	@SerializedName("warnings")
	val warnings: List<WarningItem>? = null,

	@SerializedName("isOutOfStock")
	val isOutOfStock: Boolean? = null,

	@SerializedName("listPricePostDiscount")
	val listPricePostDiscount: String? = null,

	@SerializedName("frontImg")
	val frontImg: String? = null,

	@SerializedName("isAdjustedQty")
	val isAdjustedQty: Boolean? = null,

	@SerializedName("discountLabelList")
	val discountLabelList: List<DiscountLabelListItem>? = null,

	@SerializedName("retailPrice")
	val retailPrice: String? = null,

	@SerializedName("pn")
	val pn: String? = null,

	@SerializedName("listPrice")
	val listPrice: String? = null,

	@SerializedName("flashDeal")
	val flashDeal: FlashDeal? = null

) : ProdItemInterface {
	override fun getProductNumber(): String? {
		return this.pn
	}
	override fun getProductImageUrl(): String? {
		return this.frontImg
	}
	// Returns 0 rather than null when prodQty is null, or when Utils.parseInt yields null;
	// otherwise the parsed value is returned as is.
	override fun getProductQuantity(): Int? {
		return this.prodQty?.let { Utils.parseInt(it) } ?: 0
	}
	// Left empty because every property is a val, so these setters cannot alter the item.
	override fun setProductNumber(pn: String) {
		// no-op
	}
	override fun setProductImageUrl(url: String) {
		// no-op
	}
	override fun setProductQuantity(q: Int?) {
		// no-op
	}
}
