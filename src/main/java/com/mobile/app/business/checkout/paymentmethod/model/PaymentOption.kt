/*
 * Defines the name, type and logo view shared by selectable payment options, plus two option type
 * codes.
 */
package com.mobile.app.business.checkout.paymentmethod.model

interface PaymentOption {
    companion object {
        const val KCP_BANK_TRANSFER = "KCP_BT"
        const val KCP_CREDIT_CARD = "KCP_CC"
    }

    val optionName: String?

    val optionType: String?

    val optionLogo: String?
}
