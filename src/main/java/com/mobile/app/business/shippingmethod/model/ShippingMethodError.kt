/*
 * Holds an error payload whose JSON keys are fixed by SerializedName, so Gson keeps reading the
 * same keys if a property is renamed.
 */
package com.mobile.app.business.shippingmethod.model

import com.google.gson.annotations.SerializedName

data class ShippingMethodError(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("instance")
    val instance: String? = null,
    @SerializedName("instanceReference")
    val instanceReference: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("title")
    val title: String? = null
)
