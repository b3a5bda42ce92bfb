/*
 * Jackson model for an optional hashTagList. Any other JSON fields are collected into
 * additionalProperties by the any-setter and written back out at the top level by the any-getter,
 * so unknown keys survive a round trip.
 */
package com.melvovan.catalog

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class AllHashTagStores(
    @JsonProperty("hashTagList") val hashTagList: List<HashTagListItem>? = null,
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
