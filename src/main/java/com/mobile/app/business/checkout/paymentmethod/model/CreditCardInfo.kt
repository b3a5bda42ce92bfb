package com.mobile.app.business.checkout.paymentmethod.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.mobile.app.business.checkout.orderreview.model.orderreview.IPaymentMethod

/**
 * Unknown JSON fields are skipped instead of failing deserialization.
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
     * toString() on a null value gives the text "null", so this never returns null; a missing
     * display name comes back as "null".
     */
    override fun getCardDisplayName(): String = cardTypeDisplayName.toString()
    override fun getCardDigits(): String? = cardDigit
    /**
     * Month and year follow the same rule: a missing value becomes "null". A present month keeps
     * no leading zero, e.g. 3 gives "3", not "03".
     */
    override fun getCardExpirationMonth(): String = expirationMonth.toString()
    override fun getCardExpirationYear(): String = expirationYear.toString()
    override fun getCreditCardType(): String? = cardType
    override fun getCardIsDeleted(): Boolean? = isDeleted
    /**
     * A missing ID yields the string "null" rather than null.
     */
    override fun getCardId(): String = creditCardID.toString()
    override fun getTokenId(): String? = tokenID
    /**
     * A missing billing address ID likewise yields "null".
     */
    override fun getBillingAddressId(): String = billingAddressID.toString()
}
