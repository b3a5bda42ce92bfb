/*
 * Bundles the address, country, customer name, ID type and value and contact IDs for one customs
 * ID check. It is exposed through ICustomsData.
 */
package com.mobile.app.business.customsinfo.model.data

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.ICustomsData

/**
 * All nine fields are nullable and default to null, so any subset can be passed by name.
 */
data class CustomsIdValidation(
    val addressId: String? = null,
    val countryCode: String? = null,
    val customerName: String? = null,
    val idValidationType: String? = null,
    val idValidationValue: String? = null,
    val passportCountry: String? = null,
    val qqId: String? = null,
    val tokenId: String? = null,
    val wechatId: String? = null
) : ICustomsData
