/*
 * A handler with no view setup that always passes verification and returns neither payment data
 * nor a redirect URI.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.view.View

class PaypalHandler:PaymentViewHandler {

	override fun initView(contentView: View) {

	}

	override fun verify(): Boolean = true

	override fun getData(): UserPaymentInfo? = null

	override fun getRedirectUri(): String? = null
}
