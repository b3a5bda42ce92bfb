/*
 * Holds the related products read from the JSON field "related"; the list may be null.
 */
package com.melvovan.activities.checkout.orderreceipt.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.melvovan.models.ProductJsonModel

data class CustomersAlsoBoughtModel(
    @JsonProperty("related")
    var products: List<ProductJsonModel>?
)
