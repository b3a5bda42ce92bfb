/*
 * Holds one order's cart totals, charges, labels and packs as a single mutable record; every field
 * is nullable and defaults to null, so an unset value stays distinct from zero or false.
 */
package com.mobile.app.business.myaccount.orderdetails.model

/**
 * With every parameter defaulted, Kotlin on the JVM also generates a no-argument constructor;
 * equals, hashCode and copy cover all 26 properties.
 */
data class OrderCart(
    var amount: Double? = null,
    var appliedLoyaltyCredit: String? = null,
    var basketUrl: String? = null,
    var currencyCode: String? = null,
    var discountMsgLst: List<String>? = null,
    var discountMsgPriceLst: List<DiscountMsgPriceLst>? = null,
    var dutyTaxFees: String? = null,
    var dutyTaxFeesLbl: String? = null,
    var dutyTaxFeesUrl: String? = null,
    var hasCoupon: Boolean? = null,
    var isDDP: Boolean? = null,
    var isLoyaltyCreditApplied: Boolean? = null,
    var orderTotal: String? = null,
    var orderTotalInUSD: Double? = null,
    var packList: List<Pack>? = null,
    var prepaidShippingTotal: String? = null,
    var retailPriceTotal: String? = null,
    var rewards: String? = null,
    var salesTaxLabel: String? = null,
    var savings: String? = null,
    var serviceID: Int? = null,
    var shippingCost: String? = null,
    var showTax: Boolean? = null,
    var subTotal: String? = null,
    var tax: String? = null,
    var totalCancelled: String? = null
)
