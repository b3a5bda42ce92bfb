/*
 * Immutable state for the cart's destination section; as a data class, updated states come from
 * copy() and equality compares every field.
 */
package com.mobile.app.business.cart.view.sections.destination

import com.mobile.app.business.cart.model.Cart
import com.mobile.app.business.cart.model.ShipMethod

/**
 * Defaults make a bare instance visible, with both flags false and every other value null.
 */
data class ChooseDestinationViewState(
    val isVisible: Boolean = true,
    val weight: String? = null,
    val shippingMethodId: String? = null,
    val askForDestination: Boolean = false,
    val showShippingDescription : Boolean = false,
    val shipMethod: ShipMethod? = null,
    val shippingCost: String? = null,
    val tax: String? = null,
    val cartModel: Cart.CartModel? = null
    // create model for UI rendering
)
