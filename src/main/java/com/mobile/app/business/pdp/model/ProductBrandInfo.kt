/*
 * Pairs an optional numeric cid with an optional name, both null by default.
 */
package com.mobile.app.business.pdp.model

data class ProductBrandInfo(

    val cid: Int? = null,

    val name: String? = null
)
