/*
 * Callback through which a cancel-reason row reports the tapped reason's code.
 */
package com.mobile.app.business.myaccount.orderdetails.view

interface  CancelReasonInteractor{
    fun onCancelReasonOptionClick(cancelReasonCode:Int?)
}
