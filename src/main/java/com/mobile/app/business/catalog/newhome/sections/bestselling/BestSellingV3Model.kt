/*
 * Holds the best-selling response: the category tabs, the id of the current category and the
 * nested product lists.
 */
package com.mobile.app.business.catalog.newhome.sections.bestselling

class BestSellingV3Model {
    val categories: List<BestSellingCategory>? = null
    val currentCategoryId: Long? = null
    val products: BestSellingProduct? = null
}
