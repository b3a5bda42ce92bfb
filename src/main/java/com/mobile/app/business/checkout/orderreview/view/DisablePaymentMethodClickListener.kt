/*
 * Supplies a single shared click listener that does nothing when its view is clicked.
 */
package com.mobile.app.business.checkout.orderreview.view

import android.view.View

/**
 * [View.OnClickListener] object for [OrderReviewFragment.disablePaymentMethod].
 */
private object DisablePaymentMethodClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
