/*
 * Carries three string fields, name, type and value, each bound by Jackson to the JSON key of the
 * same name.
 */
package com.melvovan.iterable.models

import com.fasterxml.jackson.annotation.JsonProperty

data class ConditionalInfo(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("type")
    val type: String,
    @JsonProperty("value")
    val value: String
)
