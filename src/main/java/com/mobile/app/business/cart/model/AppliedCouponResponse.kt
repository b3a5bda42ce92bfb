/*
 * Describes a coupon response that Gson parses from JSON. It holds a list of applied coupons, each
 * with a nested warning message, plus a top-level error code, error message and toast type. Each
 * @SerializedName key equals its property name, so renaming a property keeps the JSON key
 * unchanged.
 */
package com.mobile.app.business.cart.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level fields are nullable and default to null, so a key missing from the payload leaves that
 * field null.
 */
data class AppliedCouponResponse(
    @SerializedName("appliedCouponsLst")
    val appliedCouponsLst: List<AppliedCouponsLst>?=null,
    @SerializedName("errCode")
    val errCode: String? = null,
    @SerializedName("errMsg")
    val errMsg: String? = null,
    @SerializedName("toastType")
    val toastType: Int? = null
) {
    /**
     * Fields typed Any take whatever JSON value Gson finds there, such as a string, number or
     * object, so readers must check the runtime type before using them.
     */
    data class AppliedCouponsLst(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("appliedToProductsCount")
        val appliedToProductsCount: Int,
        @SerializedName("caption")
        val caption: String,
        @SerializedName("couponCode")
        val couponCode: String,
        @SerializedName("couponDescription")
        val couponDescription: Any,
        @SerializedName("displayRemoveDiscountButton")
        val displayRemoveDiscountButton: Boolean,
        @SerializedName("eligibleMessage")
        val eligibleMessage: Any,
        @SerializedName("toastType")
        val toastType: Int,
        @SerializedName("warningMessage")
        val warningMessage: WarningMessage
    ) {
        data class WarningMessage(
            @SerializedName("discountType")
            val discountType: Int,
            @SerializedName("displayCode")
            val displayCode: Any,
            @SerializedName("messageLevel")
            val messageLevel: Int,
            @SerializedName("warningMsg")
            val warningMsg: String,
            @SerializedName("warningMsgType")
            val warningMsgType: Int,
            @SerializedName("warningPopupMsg")
            val warningPopupMsg: String,
            @SerializedName("warningPopupTitle")
            val warningPopupTitle: String
        )
    }
}
