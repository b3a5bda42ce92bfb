/*
 * Holds a flag's number, display name and colour strings, all with defaults.
 */
package com.mobile.app.business.wishlist.model

data class AppFlag(
    val displayName: String = "",
    val flag: Int = 0,
    val flagColor: String = "",
    val fontColor: String = ""
)
