/*
 * Screen operations for the external payment WebView: logging navigation, switching WebView
 * visibility, chaining validation loads, back handling and reporting SSL and load errors.
 */
package com.mobile.app.business.checkout.externalpaymentmethod.paypal

import android.net.Uri

interface IExternalPaymentView {

    fun logUrlLoading(uri: Uri?)
    fun loadAppValidate()
    fun loadInitialWebviewUrl()
    fun hideWebViewAndLoadingBar()
    fun hideWebView()
    fun showWebView()
    fun loadVerifyAccessToken()
    fun executeBackAction()
    fun onReceivedSslError()
    fun onReceivedError(errorCode: Int, description: String, failingUrl: String)
}
