/*
 * Pairs a message with a price kept as a string.
 */
package com.mobile.app.business.myaccount.orderdetails.model

data class DiscountMsgPriceLst(
    var message: String? = null,
    var price: String? = null
)
