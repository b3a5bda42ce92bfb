package com.melvovan.api.myaccount.v2.models.rma

/**
 * Answer of myacc/gopl: the products of an order that a return can name.
 */
data class RmaProductListResponse(
    var prodList: List<ProdListItem>? = null
)
