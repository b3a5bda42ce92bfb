/*
 * Immutable state for the new-arrival section whose defaults mean loading: visible, skeleton
 * shown, no products yet.
 */
package com.mobile.app.business.catalog.newhome.sections.newarrival

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface

data class NewArrivalViewState(
        val isVisible: Boolean = true,
        val showSkeleton: Boolean = true,
        val newArrivalsList: List<NewHomeProductInterface>? = null
)
