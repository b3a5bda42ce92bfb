/*
 * Function object that, when invoked, makes the same order-tracking navigation call as
 * ShippingTrackingAction1, passing the order detail, tracking number and ext.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import com.mobile.app.business.myaccount.orderdetails.model.OrderDetail
import kotlin.jvm.internal.Ref

internal class ShippingTrackingAction2(private val trackNb: String, private val ext: Int?, private val fragment: OrderDetailFragmentKT, private val trackingIndex: Ref.IntRef, private val packsNotNull: List<*>, private val detail: OrderDetail) : () -> Unit {
    override fun invoke() {
        fragment.navigateToOrderTracking(detail, trackNb, ext)
    }
}
