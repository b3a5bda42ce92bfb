/*
 * Holds a coupon applied to an order, with its name and amount, both optional.
 */
package com.mobile.app.business.myaccount.orderdetails.model

data class AppliedCoupons(

	var amount: Double? = null,

	var name: String? = null
)
