/*
 * Holds a marker's colour, message, name and numeric type, which default to empty strings and
 * zero.
 */
package com.mobile.app.business.wishlist.model

data class Flag(
    val bgColor: String = "",
    val message: String = "",
    val name: String = "",
    val type: Int = 0
)
