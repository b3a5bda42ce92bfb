/*
 * Wraps a checkout error, which may be null, so it can sit among other IHeader items.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import com.mobile.app.business.checkout.orderreview.model.orderreview.CheckoutErrorsItem

data class ErrorItem(
        val error: CheckoutErrorsItem? = null
): IHeader
