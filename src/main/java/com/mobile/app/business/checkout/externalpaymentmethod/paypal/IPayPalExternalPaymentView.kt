/*
 * Payment outcomes the WebView client reports from return URLs.
 */
package com.mobile.app.business.checkout.externalpaymentmethod.paypal

interface IPayPalExternalPaymentView {
    fun onPayPalSuccess()
    fun onPayPalCancel()
    fun onPayPalAddressInvalid()
    fun onPaymentCancel()
}
