/*
 * Holds the buy-again section's state; by default it is visible, shows the skeleton and has no
 * list yet.
 */
package com.mobile.app.business.catalog.newhome.sections.buyagain

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface

data class BuyItAgainViewState (
    val isVisible: Boolean = true,
    val showSkeleton: Boolean = true,
    val buyItAgainList: List<NewHomeProductInterface>? = null
)
