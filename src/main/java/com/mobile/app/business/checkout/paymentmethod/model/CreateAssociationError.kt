/*
 * Data holder carrying a nullable list of strings under creditCardId.
 */
package com.mobile.app.business.checkout.paymentmethod.model

data class CreateAssociationError(
    val creditCardId: List<String>?
)
