/*
 * Seven non-null product status flags; each defaults to false, so Status() sets none of them.
 */
package com.mobile.app.business.wishlist.model

data class Status(
    val comingSoon: Boolean = false,
    val compared: Boolean = false,
    val currencySymbolOnLeft: Boolean = false,
    val discontinued: Boolean = false,
    val notAvailable: Boolean = false,
    val outOfStock: Boolean = false,
    val seasonallyUnavailable: Boolean = false
)
