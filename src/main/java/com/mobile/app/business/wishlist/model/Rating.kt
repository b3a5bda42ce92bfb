/*
 * A product rating whose nullable fields default to zero, false and 0.0.
 */
package com.mobile.app.business.wishlist.model

data class Rating (
        val count : Int? = 0,
        val enable : Boolean? = false,
        val stars : Double? = 0.0
)
