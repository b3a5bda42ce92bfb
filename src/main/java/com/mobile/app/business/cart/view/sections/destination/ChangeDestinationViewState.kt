/*
 * Holds immutable view state for changing a destination, and by default shows no error, no
 * shipping list and not complete.
 */
package com.mobile.app.business.cart.view.sections.destination

import com.mobile.app.business.cart.model.ShippingList

data class ChangeDestinationViewState(
    val isError: Boolean = false,
    val data: ShippingList? = null,
    val isComplete: Boolean = false
)
