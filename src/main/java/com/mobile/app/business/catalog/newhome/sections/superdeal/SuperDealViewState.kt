/*
 * Immutable state of the super deal section; by default it is visible, shows a loading skeleton
 * and has no products yet.
 */
package com.mobile.app.business.catalog.newhome.sections.superdeal

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface

data class SuperDealViewState(
    val isVisible: Boolean = true,
    val showSkeleton: Boolean = true,
    val superDealProductList: List<NewHomeProductInterface>? = null
)
