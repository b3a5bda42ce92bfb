/*
 * Mutable holder that pairs a customer info response with the calling-code list, both starting as
 * null.
 */
package com.mobile.app.business.myaccount.phoneNumber.model

import com.melvovan.api.checkout.models.customerinfo.CustomerInfoResponse

data class CustomerInfoAndCallingCodes(var customerInfo: CustomerInfoResponse? = null,
                                       var callingCodesList: List<CallingCodesResponse>? = null
)
