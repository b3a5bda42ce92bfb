/*
 * Carries one order's detail with an error code and message, plus extra keyed values.
 */
package com.mobile.app.business.myaccount.orderdetails.model

data class OrderDetailModel(

    var od: OrderDetail? = null,

    var errCode: Int? = 0,

    var errMsg: String? = null,

    val additionalProperties: MutableMap<String?, Any> = HashMap()
)
