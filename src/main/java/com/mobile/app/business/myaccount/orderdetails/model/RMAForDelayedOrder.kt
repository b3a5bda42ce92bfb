package com.mobile.app.business.myaccount.orderdetails.model

/**
 * Every field defaults to null, so AutoApproved can be null as well as true or false.
 */
data class RMAForDelayedOrder(
    var RmaNumber:String? = null,
    var RmaCost:String? = null,
    var AutoApproved:Boolean? = null,
    var ConfirmationMessage:String? = null
)
