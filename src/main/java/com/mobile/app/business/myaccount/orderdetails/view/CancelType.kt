/*
 * Four cancellation outcomes: the whole order or its shipments, each refunded automatically or
 * sent to manual review.
 */
package com.mobile.app.business.myaccount.orderdetails.view

enum class CancelType {
    WholeOrderCancelledAutoRefund,
    WholeOrderCancelledManualReview,
    ShipmentsCancelAutoRefund,
    ShipmentsCancelManualReview
}
