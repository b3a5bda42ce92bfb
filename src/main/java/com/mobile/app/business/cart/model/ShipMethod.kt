/*
 * Holds one shipping option as a parcelable value and maps a subset of its fields onto
 * ShippingMethodInterface, so callers read delivery range, cost, name, logo, service ID and free
 * flag through the interface's names.
 */
package com.mobile.app.business.cart.model

import android.os.Parcelable
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingMethodInterface
import kotlinx.android.parcel.Parcelize

/**
 * The Parcelize plugin generates the Parcel code from these constructor properties, so any
 * property added must itself be parcelable.
 */
@Parcelize
data class ShipMethod(
	val desc: String?,
	val dutyTaxFees: String?,
	val dutyTaxFeesLabel: String?,
	val fromDate: String?,
	val imgUrl: String,
	val imgUrlNew: String?,
	val isAvailable: Boolean?,
	val isDDP: Boolean?,
	val isDDU: Boolean?,
	val name: String?,
	val prepaidShippingCost: String,
	val price: String?,
	val priceOverage: String?,
	val serviceID: String?,
	val shippingFreeDisplayName: String,
	val showTax: Boolean?,
	val tax: String?,
	val taxLabel: String?,
	val toDate: String?,
	val trackingNbList: List<TrackingNb>,
	val unavailNotes: UnavailNotes?,
	val weightOverage: Float?,
	val isFree: Boolean?,
) : Parcelable, ShippingMethodInterface {

	override val methodOrderDeliveryRangeFrom: String?
		get() = fromDate

	override val methodOrderDeliveryRangeTo: String?
		get() = toDate

	/**
	 * Cost is read from price, not prepaidShippingCost or priceOverage.
	 */
	override val methodShippingCost: String?
		get() = price

	override val methodServiceDisplayName: String?
		get() = name

	/**
	 * The logo is read from the nullable imgUrlNew, not the non-null imgUrl.
	 */
	override val logoUrl: String?
		get() = imgUrlNew

	override val methodServiceId: String?
		get() = serviceID

	override val isMethodFree: Boolean?
		get() = isFree
}
