/*
 * Holds shipment details bound by Jackson rather than Gson, each field taking the JSON key of the
 * same name. The delivery range and ship date stay plain strings and are not parsed into dates.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import com.fasterxml.jackson.annotation.JsonProperty

data class OrderExt(

    @field:JsonProperty("carrierDisplayName")
    val carrierDisplayName: String? = null,

    @field:JsonProperty("carrierId")
    val carrierId: Int? = null,

    @field:JsonProperty("orderExtNumber")
    val orderExtNumber: Int? = null,

    @field:JsonProperty("shippingServiceId")
    val shippingServiceId: Int? = null,

    @field:JsonProperty("carrierName")
    val carrierName: String? = null,

    @field:JsonProperty("deliveryRangeFrom")
    val deliveryRangeFrom: String? = null,

    @field:JsonProperty("deliveryRangeTo")
    val deliveryRangeTo: String? = null,

    @field:JsonProperty("estimatedShipDate")
    val estimatedShipDate: String? = null,

    @field:JsonProperty("shippingServiceLogoURL")
    val shippingServiceLogoURL: String? = null,

    @field:JsonProperty("shippingServiceName")
    val shippingServiceName: String? = null,

    @field:JsonProperty("warehouse")
    val warehouse: String? = null,

    @field:JsonProperty("partNumberCounts")
    val partNumberCounts: HashMap<String, Int>? = null
)
