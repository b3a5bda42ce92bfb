/*
 * The perUnit and retail fields are untyped, and each defaults to a new Any object rather than
 * null.
 */
package com.mobile.app.business.wishlist.model

data class Price(
    val discount: String = "",
    val list: String = "",
    val perUnit: Any? = Any(),
    val retail: Any? = Any()
)
