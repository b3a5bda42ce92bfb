/*
 * Binds the JSON keys msg and code, which are both non-null strings.
 */
package com.melvovan.iterable.models

import com.fasterxml.jackson.annotation.JsonProperty

data class InAppResponse(
    @JsonProperty("msg")
    val msg: String,
    @JsonProperty("code")
    val code: String
)
