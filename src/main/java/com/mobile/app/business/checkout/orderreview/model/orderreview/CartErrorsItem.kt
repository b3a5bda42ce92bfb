/*
 * A cart error parsed by Gson from errorMessage and errorCode; absent keys stay null.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import com.google.gson.annotations.SerializedName

data class CartErrorsItem(

    @field:SerializedName("errorMessage")
    val errorMessage: String? = null,

    @field:SerializedName("errorCode")
    val errorCode: Int? = null
)
