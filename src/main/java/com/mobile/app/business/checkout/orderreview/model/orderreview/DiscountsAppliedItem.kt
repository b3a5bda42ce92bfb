/*
 * One applied discount's level, type, amount, message and coupon code, filled by Gson from
 * matching JSON names. Amount stays a String, and every field may be null.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import com.google.gson.annotations.SerializedName

data class DiscountsAppliedItem(

        @field:SerializedName("discountLevel")
        val discountLevel: Int? = null,

        @field:SerializedName("amount")
        val amount: String? = null,

        @field:SerializedName("discountType")
        val discountType: Int? = null,

        @field:SerializedName("message")
        val message: String? = null,

        @field:SerializedName("couponCode")
        val couponCode: String? = null
)
