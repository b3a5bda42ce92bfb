/*
 * Identifies one failed cart product by id and name, with its reason text.
 */
package com.melvovan.api.checkout.models.cartcount

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class FailedProductModel(
  val pid: String? = null,
  val prodName: String? = null,
  val reason: String? = null
)
