/*
 * The states a return request can be in; RmaFactory picks an item view from them.
 */
package com.mobile.app.business.myaccount.orderdetails.view

enum class RmaStatus {
    None,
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
