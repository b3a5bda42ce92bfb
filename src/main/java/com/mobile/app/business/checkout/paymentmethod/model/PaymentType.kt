/*
 * Lists three payment kinds: card, external provider and account.
 */
package com.mobile.app.business.checkout.paymentmethod.model

enum class PaymentType {
    CREDITCARD, EXTERNAL, ACCOUNT
}
