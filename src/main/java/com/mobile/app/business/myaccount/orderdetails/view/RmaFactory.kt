/*
 * Picks the return item view for a status: waiting-for-return and reship-processed get their own
 * subclasses, and every other status, None included, gets CommonRMAItem.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.content.Context

object RmaFactory {
    fun getRmaItem(context: Context, type: RmaStatus): RMAItem {
        return when (type) {
            RmaStatus.WaitingForReturn -> {
                WaitingForReturnItem(context)
            }
            RmaStatus.ReshipProcessed -> {
                ReshipProcessedItem(context)
            }
            else -> {
                CommonRMAItem(context)
            }
        }
    }
}
