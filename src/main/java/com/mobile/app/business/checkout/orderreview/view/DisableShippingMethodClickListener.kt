/*
 * Supplies a single shared click listener whose onClick ignores the click and does nothing.
 */
package com.mobile.app.business.checkout.orderreview.view

import android.view.View

@Suppress("ClassName")
/**
 * [View.OnClickListener] object for [OrderReviewFragment.disableShippingMethod].
 */
private object DisableShippingMethodClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
