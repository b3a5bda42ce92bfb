package com.mobile.app.business.cart.model

//{"pidQtyList":[{"pid":49652,"qty":1}]}
data class AddUpdateRequest(
    val pid: Int? = null,
    val qty: Int? = null
)
