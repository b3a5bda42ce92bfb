/*
 * Defines how a payment form is set up, validated and read for data or a redirect.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.view.View

interface PaymentViewHandler {

	fun initView(contentView: View)

	fun verify(): Boolean

	fun getData(): UserPaymentInfo?

	fun getRedirectUri(): String?
}
