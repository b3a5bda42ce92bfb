/*
 * Jackson-bound model of an Alipay payment reply, carrying two optional string fields.
 */
package com.melvovan.api.myaccount.v2.models.alipay

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Jackson can fill the
 * annotated fields directly.
 */
data class AlipayPaymentResponse(
	@field:JsonProperty("alipayQuery")
	val alipayQuery: String? = null,
	@field:JsonProperty("on")
	val on: String? = null
)
