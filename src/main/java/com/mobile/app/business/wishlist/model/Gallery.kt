/*
 * One image entry with its position index, resolution text and URL, which default to zero and
 * empty strings.
 */
package com.mobile.app.business.wishlist.model

data class Gallery(
    val index: Int = 0,
    val resolution: String = "",
    val url: String = ""
)
