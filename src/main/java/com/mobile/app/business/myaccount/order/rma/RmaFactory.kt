/*
 * Maps an RmaStatus to the view that renders it. Statuses without their own view fall back to
 * CommonRmaItem.
 */
package com.mobile.app.business.myaccount.order.rma

import android.content.Context

object RmaFactory {
    fun getRmaItem(context: Context, type: RmaStatus): RmaItem {
        return when (type) {
            RmaStatus.WaitingForReturn -> WaitingForReturnItem(context)
            RmaStatus.ReshipProcessed -> ReshipProcessedItem(context)
            else -> CommonRmaItem(context)
        }
    }
}
