/*
 * Maps a payment type string to a form handler. It tests each known external type in order and
 * returns the first one whose name contains the string, or null when none does.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import com.mobile.app.business.checkout.orderreview.model.ExternalPaymentType

object PaymentHandlerFactory {
    fun getHandler(type: String): PaymentViewHandler? {
        return when {
            ExternalPaymentType.KakaoPay.name.contains(type) -> KakaoPayHandler()
            ExternalPaymentType.AliPay_HK.name.contains(type) -> AliPayHandler()
            ExternalPaymentType.KONBINI_PAYMENTS.contains(type) -> KonbiniHandler()
            ExternalPaymentType.Braintree_PayPal.name.contains(type) -> PaypalHandler()
            else -> null
        }
    }

}
