/*
 * Enumerates external payment methods, each with a numeric id, and groups some of them into named
 * lists.
 */
package com.mobile.app.business.checkout.orderreview.model

enum class ExternalPaymentType(val id: Int) {
    KakaoPay(0),
    Braintree_PayPal(46),
    AliPay_HK(35),
    Adyen_KonbiniATM(57),
    Adyen_KonbiniStores(58);

    companion object {
        /**
         * These lists hold enum names rather than ids, so any membership check must compare name
         * strings.
         */
        internal val ALI_PAYMENTS = listOf(KakaoPay.name, AliPay_HK.name)
        internal val KONBINI_PAYMENTS = listOf(Adyen_KonbiniATM.name, Adyen_KonbiniStores.name)
    }
}
