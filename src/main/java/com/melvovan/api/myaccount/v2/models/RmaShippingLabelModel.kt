/*
 * Describes one return shipping label as barcode, label content, tracking number and label URL,
 * each nullable and mapped to a capitalised JSON key.
 */
package com.melvovan.api.myaccount.v2.models

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ANY field visibility lets Jackson find the annotated private backing fields directly.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class RmaShippingLabelModel(@field:JsonProperty("BarCode")
                                 val barCode: String?,
                                 @field:JsonProperty("ShippingLabel")
                                 val shippingLabel: String?,
                                 @field:JsonProperty("TrackingNumber")
                                 val trackingNumber: String?,
                                 @field:JsonProperty("ShippingLabelUrl")
                                 val shippingLabelUrl :String?) {}
