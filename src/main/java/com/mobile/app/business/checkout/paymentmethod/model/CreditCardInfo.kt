/*
 * Holds a saved credit card record read from JSON by Jackson and presents it through
 * IPaymentMethod, mapping the server's field names and types onto the interface's. The interface's
 * String properties are computed from the underlying fields on every read rather than stored.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.mobile.app.business.checkout.orderreview.model.orderreview.IPaymentMethod

/**
 * JSON keys with no matching property are skipped instead of failing deserialization.
 * usernameChangedBy is the only parameter without a default, so it must always be supplied.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CreditCardInfo(
    val accountHashValue: Any? = null,
    val additionalData: Any? = null,
    val billingAddress: Any? = null,
    val billingAddressID: Int? = null,
    val cardBin: Any? = null,
    val cardDigit: String? = null,
    val cardHolderName: String? = null,
    val cardNumber: Any? = null,
    val cardType: String? = null,
    val cardTypeDisplayName: String? = null,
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
    val dalsaLioHashValue: Any? = null,
    val tokenEngine: Int? = null,
    val tokenID: String? = null,
    val tokenIDiHerb: Any? = null,
    val tokenizeResponseCode: Any? = null,
    val tokenizeResponseMessage: Any? = null,
    val tokenizeRetryCount: Int? = null,
    val tokenizeStatus: Int? = null,
    val usernameChangedBy: Any
) : IPaymentMethod {
    /**
     * Kotlin's toString() on a null value yields the text "null", so a missing display name reads
     * as "null", not null. The same holds for every toString() override below.
     */
    override val cardDisplayName: String get() = cardTypeDisplayName.toString()
    /**
     * Passed through unchanged, so null stays null, unlike the toString() getters.
     */
    override val cardDigits: String? get() = cardDigit
    /**
     * Month and year are not zero-padded: for example, expirationMonth 3 gives "3", not "03".
     */
    override val cardExpirationMonth: String get() = expirationMonth.toString()
    override val cardExpirationYear: String get() = expirationYear.toString()
    override val creditCardType: String? get() = cardType
    override val cardIsDeleted: Boolean? get() = isDeleted
    /**
     * For example, creditCardID 1234 gives "1234", and a missing ID gives "null".
     */
    override val cardId: String get() = creditCardID.toString()
    override val tokenId: String? get() = tokenID
    /**
     * A missing billingAddressID likewise becomes the text "null" rather than null.
     */
    override val billingAddressId: String get() = billingAddressID.toString()
}
