/*
 * Groups the optional customs request parameters, all null by default, and handlers derive changed
 * requests through copy.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

data class CustomsRequestInfo(
    val tokenId: String? = null,
    val shippingServiceId: String? = null,
    val shippingAddressId: String? = null,
    val serviceName: String? = null,
    val serviceId: String? = null,
    val countryCode: String? = null
)
