/*
 * Carries the cart's product quantity, the products that failed, and an anonymous token.
 */
package com.melvovan.api.checkout.models.cartcount

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Extra JSON fields are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CartCountModel(
  val prodQty: Int? = null,
  val failedProdList: List<FailedProductModel>? = null,
  val anonymousToken: String? = null
)
