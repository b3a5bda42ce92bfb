/*
 * Jackson model for one answer option of a survey question, written in text, value, image order
 * with null fields left out.
 */
package com.melvovan.react.survey

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
    "optionText",
    "optionValue",
    "optionImage"
)
class OptionstList {
    @JsonProperty("optionText")
    var optionText: String? = null

    @JsonProperty("optionValue")
    var optionValue: String? = null

    @JsonProperty("optionImage")
    var optionImage: String? = null

    /**
     * Collects JSON keys that have no matching property on read and writes them back as top-level
     * keys on write, so unknown fields survive a round trip.
     */
    @JsonIgnore
    private val additionalProperties = HashMap<String, Any>()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any> {
        return this.additionalProperties
    }

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any) {
        this.additionalProperties[name] = value
    }

}
