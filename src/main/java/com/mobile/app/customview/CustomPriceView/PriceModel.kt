/*
 * Holds two price strings as ready display text; either may be null.
 */
package com.mobile.app.customview.CustomPriceView

data class PriceModel(
        val discountPrice: String? = null,
        val listPrice: String? = null)
