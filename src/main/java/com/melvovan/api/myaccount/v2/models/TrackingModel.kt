/*
 * Holds a tracking URL and tracking number; the number uses the JSON key trackNb.
 */
package com.melvovan.api.myaccount.v2.models

import com.fasterxml.jackson.annotation.JsonProperty

data class TrackingModel(val trackUrl: String?,
                         @field:JsonProperty("trackNb")
                         val trackingNumber: String?) {}
