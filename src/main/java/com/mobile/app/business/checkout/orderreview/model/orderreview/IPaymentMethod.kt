/*
 * Describes a stored payment card as read-only properties, each nullable, so implementations may
 * leave any detail unset.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

interface IPaymentMethod {
    val cardId: String?
    val creditCardType: String?
    val tokenId: String?
    val cardDigits: String?
    val cardDisplayName: String?
    val billingAddressId: String?
    val cardIsDeleted: Boolean?
    val cardExpirationMonth: String?
    val cardExpirationYear: String?
}
