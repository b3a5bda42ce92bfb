/*
 * Carries a Gson-parsed return authorization for a delayed order.
 */
package com.mobile.app.business.myaccount.orderdetails.model

import com.google.gson.annotations.SerializedName

data class RMAForDelayedOrder(
    var RmaNumber:String? = null,
    var RmaCost:String? = null,
    var AutoApproved:Boolean? = null,
    @SerializedName("ConfirmationMessage") var confirmationMessage:String? = null
)
