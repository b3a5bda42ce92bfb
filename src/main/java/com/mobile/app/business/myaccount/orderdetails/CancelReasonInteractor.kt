/*
 * Callback contract through which a reason option reports the picked code to its host.
 */
package com.mobile.app.business.myaccount.orderdetails

interface CancelReasonInteractor {
    fun onCancelReasonOptionClick(cancelReasonCode: Int?)
}
