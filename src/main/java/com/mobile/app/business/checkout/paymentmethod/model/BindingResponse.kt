/*
 * Six optional response fields without @SerializedName, so name-based JSON mapping uses the
 * property names as written.
 */
package com.mobile.app.business.checkout.paymentmethod.model

data class BindingResponse(
        val paymentAccountId: String? = null,
        val paymentType: String? = null,
        val redirectUrl: String? = null,
        val transactionStatus: String? = null,
        val actionType: String? = null,
        val clientToken: String? = null
)
