/*
 * Holds one payment card's number, type, expiry, images and default flag.
 */
package com.mobile.app.business.myaccount.orderdetails.model

/**
 * All fields default to null and can change after construction.
 */
data class PaymMethod(

    var cardNb: String? = null,

    var cardType: String? = null,

    var cardTypeDisplayName: String? = null,

    var ccID: Int? = null,

    var expMonth: String? = null,

    var expYear: String? = null,

    var imgUrl: String? = null,

    var imgUrlNew: String? = null,

    var isDefault: Boolean? = null,

    var paymentType: Int? = null
)
