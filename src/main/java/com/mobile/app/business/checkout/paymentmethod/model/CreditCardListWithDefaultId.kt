/*
 * Pairs a fetched credit card list with the id of the default card, and either may be null.
 */
package com.mobile.app.business.checkout.paymentmethod.model

data class CreditCardListWithDefaultId(
        var creditCardListResponse: CreditCardListResponse?,
        var defaultCreditCardId: String?
)
