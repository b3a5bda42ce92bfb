/*
 * Lists order statuses, each with a numeric code and an optional label resource; only entries with
 * a label are counted as tabs.
 */
package com.mobile.app.business.myaccount.orderhistory.view

import androidx.annotation.StringRes

import com.melvovan.R

enum class OrderStatus constructor(val statusCode: Int, @StringRes val nameId: Int?) {
    ORDER_STATUS_ALL(1337, R.string.label_all),
    ORDER_STATUS_SHIPPED(0, R.string.shipped),
    ORDER_STATUS_PROCESSING(99, R.string.processing),
    ORDER_STATUS_CANCELLED(1, R.string.cancelled),
    ORDER_STATUS_PENDING(2, null),
    ORDER_STATUS_WAITING_PAYMENT(3, null)
}
