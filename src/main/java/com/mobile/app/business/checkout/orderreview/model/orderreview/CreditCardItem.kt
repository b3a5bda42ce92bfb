/*
 * Models one stored credit card as an immutable value whose properties are all nullable and
 * default to null, so an instance can be built from any subset of fields, even none.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

/**
 * Being a data class gives value equality, hashCode, copy and component functions over every
 * constructor property. Fields typed Any? have no declared shape, so callers must type-check them
 * before use.
 */
data class CreditCardItem(
    val additionalData: AdditionalData? = null,
    val billingAddress: Any? = null,
    val billingAddressID: Int? = null,
    val cardBin: Any? = null,
    val cardDigit: String? = null,
    val cardHolderName: String? = null,
    val cardNumber: Any? = null,
    val cardType: String? = null,
    val cardTypeDisplayName: Any? = null,
    val cardVerificationCode: Any? = null,
    val creditCardAliasID: String? = null,
    val creditCardID: Int? = null,
    val currencyCode: String? = null,
    val customerID: String? = null,
    val cvcStatus: Int? = null,
    val dateCreated: String? = null,
    val dateLastChanged: String? = null,
    val dateLastChangedGMT: Any? = null,
    val expirationMonth: Int? = null,
    val expirationYear: Int? = null,
    val indexID: Int? = null,
    val isDeleted: Boolean? = null,
    val lastTokenizeTime: Any? = null,
    val nickName: String? = null,
    val shippingAddressID: Any? = null,
    val tokenEngine: Int? = null,
    val tokenID: String? = null,
    val tokenIDiHerb: Any? = null,
    val tokenizeResponseCode: Any? = null,
    val tokenizeResponseMessage: Any? = null,
    val tokenizeRetryCount: Int? = null,
    val tokenizeStatus: Int? = null,
    val usernameChangedBy: Any? = null
) {
    /**
     * AdditionalData declares no members, so additionalData only tells whether an instance is
     * present or null.
     */
    class AdditionalData
}
