/*
 * Models the JSON body of the compare-products response. productInfo holds the products, and
 * Jackson's any-setter and any-getter collect every other top-level field in additionalProperties
 * and write them back out.
 */
package com.melvovan.catalog.comparison

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.melvovan.api.catalog.v2.models.ProductDetailJsonModel

data class CompareProductResponse(

        val productInfo: List<ProductDetailJsonModel>? = null
) {
    @JsonIgnore
    private val additionalProperties = HashMap<String, Any>()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any> {
        return additionalProperties
    }

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any) {
        additionalProperties[name] = value
    }
}
