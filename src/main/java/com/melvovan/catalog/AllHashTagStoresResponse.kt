/*
 * Jackson wrapper whose allHashTagStores field holds an AllHashTagStores. Unknown top-level keys
 * are stored through the any-setter and serialized back flat through the any-getter; that map is
 * not a constructor property, so the data class equals ignores it.
 */
package com.melvovan.catalog

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class AllHashTagStoresResponse(
    @JsonProperty("allHashTagStores") val allHashTagStores: AllHashTagStores? = null,
) {
    @JsonIgnore
    private val additionalProperties: HashMap<String, Any?> = HashMap()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any?> = additionalProperties

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        additionalProperties[name] = value
    }
}
