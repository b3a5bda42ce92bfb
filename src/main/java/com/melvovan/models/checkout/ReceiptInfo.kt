/*
 * Holds one checkout receipt as Jackson reads it from JSON: order number, email, shipping and
 * billing addresses, payment and shipping methods, line items, loyalty messages, tax and duty
 * display flags, and monetary totals.
 */
package com.melvovan.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Every monetary total, including tax and customs duty, is typed as a String, so arithmetic needs
 * parsing first; JSON properties not declared here are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReceiptInfo(
val orderNumber: String?,
val email: String?,
val shippingAddress: Address?,
val shippingServiceID: Int?,
val billingAddress: Address?,
val analytics: Analytics?,
val accruedLoyaltyCreditTotal: String?,
val shippingAdjustedTotal: String?,
val discountTotal: String?,
val subTotal: String?,
val paidRewardTotal: String?,
val appliedLoyaltyCreditTotal: String?,
val appliedPromoDiscount: String?,
val orderTotal: String?,
val dateCreated: String?,
val paymentMethod: PaymentMethod?,
val shippingMethod: ShippingMethod?,
val lineItems: List<LineItem>?,
val loyaltyProgramMessages: List<String>?,
val showDuties: Boolean?,
val showTax: Boolean?,
val customsDutyTotal: String?,
val dutyTaxFeesLabel: String?,
val salesTaxLabel: String?,
val tax: String?
)
