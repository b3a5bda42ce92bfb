/*
 * Wraps a single payload, which defaults to a new Payload() when none is passed.
 */
package com.melvovan.iterable.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Content(
    @JsonProperty("payload")
    val payload: Payload = Payload()
)
