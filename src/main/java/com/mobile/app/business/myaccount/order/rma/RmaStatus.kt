/*
 * Lists the RMA states an order can have. RmaFactory gives two of them their own views, and the
 * rest share one.
 */
package com.mobile.app.business.myaccount.order.rma

enum class RmaStatus {
    None,               //没有订单rma
    WaitingForApproval,
    WaitingForReturn,
    ReturnProcessed,
    RefundProcessed,
    ReshipProcessed,
    ResponseNeeded,
    ApprovalDenied,
    Cancelled,
    PartialRefundProcessed,
    ReturnSubmitted,
    ReshipSubmitted,
    ReturnDenied,
    ReshipDenied
}
