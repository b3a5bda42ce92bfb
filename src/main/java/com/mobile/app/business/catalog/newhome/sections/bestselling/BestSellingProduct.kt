/*
 * Holds best-selling product lists and totals, one for the country scope and one for the global
 * scope; every field may be null.
 */
package com.mobile.app.business.catalog.newhome.sections.bestselling

class BestSellingProduct {
    val country: List<BestSellingProductDetail>? = null
    val countryTotal: Int? = null
    val global: List<BestSellingProductDetail>? = null
    val globalTotal: Int? = null
}
