/*
 * Jackson-bound model of seven optional strings, each null when its key is absent; any other JSON
 * key lands in a private map through the any-setter and is written back out by the any-getter, so
 * unknown keys survive a round trip.
 */
package com.melvovan.home.models.welcomebanner

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class WelcomeBannerModel(
    @field:JsonProperty("localMinPurchase") val localMinPurchase: String? = null,
    @field:JsonProperty("usMinPurchase") val usMinPurchase: String? = null,
    @field:JsonProperty("localDiscount") val localDiscount: String? = null,
    @field:JsonProperty("discount") val discount: String? = null,
    @field:JsonProperty("minPurchase") val minPurchase: String? = null,
    @field:JsonProperty("promoCode") val promoCode: String? = null,
    @field:JsonProperty("usDiscount") val usDiscount: String? = null
) {
    /**
     * Not a constructor property, so equals, hashCode, copy and toString ignore it.
     */
    @JsonIgnore
    private val additionalProperties = HashMap<String, Any?>()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any?> {
        return additionalProperties
    }

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        additionalProperties[name] = value
    }
}
