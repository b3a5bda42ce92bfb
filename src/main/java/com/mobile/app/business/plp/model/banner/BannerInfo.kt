/*
 * Holds one banner's image URL, markup, style and link; every field may be null.
 */
package com.mobile.app.business.plp.model.banner

data class BannerInfo(
    val imageUrl: String? = null,
    val rawHtml: Any? = null,
    val styleHtml: Any? = null,
    val url: String? = null
)
