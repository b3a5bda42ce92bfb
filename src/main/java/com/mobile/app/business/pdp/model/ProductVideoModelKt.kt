/*
 * Holds an optional video link and its thumbnail, both null by default.
 */
package com.mobile.app.business.pdp.model

data class ProductVideoModelKt(
    val videoUrl: String? = null,
    val videoThumbnail:String?=null,
)
