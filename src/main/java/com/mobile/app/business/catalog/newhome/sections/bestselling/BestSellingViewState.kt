/*
 * Immutable snapshot of the best-selling section; the defaults describe a visible section with
 * both skeletons at tab zero.
 */
package com.mobile.app.business.catalog.newhome.sections.bestselling

data class BestSellingViewState(
    val isVisible: Boolean = true,
    val showItemSkeleton: Boolean = true,
    val showTabSkeleton: Boolean = true,
    val selectedIndex: Int = 0,
    val bestSellingsProducts: List<BestSellingProductDetail>? = null,
    val catagories: List<String>? = null
)
