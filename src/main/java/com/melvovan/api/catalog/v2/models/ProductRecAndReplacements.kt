/*
 * One recommended or replacement product plus an integer type code, both nullable and bound to
 * their JSON names.
 */
package com.melvovan.api.catalog.v2.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.melvovan.models.ProductJsonModel

data class ProductRecAndReplacements(

    @JsonProperty("recOrReplacementProduct")
    val recOrReplacementProduct: ProductJsonModel? = null,

    @JsonProperty("type")
    val type: Int? = null
)
