/*
 * Default values give a visible section whose null list keeps the current items.
 */
package com.mobile.app.business.cart.view.sections.buyagain

import com.mobile.app.business.cart.model.CartProductInterface

data class BuyAgainViewState(
    val isVisible: Boolean = true,
    val list: List<CartProductInterface>? = null
)
