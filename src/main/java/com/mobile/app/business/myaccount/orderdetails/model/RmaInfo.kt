package com.mobile.app.business.myaccount.orderdetails.model

/**
 * Labels is nullable, so a null list and an empty list are different states.
 */
data class RmaInfo (
    var DateCreated: String? = null,
    var Status: String? = null,
    var StatusCode: Int? = null,
    var Message: String? = null,
    var ReshipOrderNumber: String? = null,
    var Labels: List<Label>? = null,
    var RmaNumber: String? = null
)
