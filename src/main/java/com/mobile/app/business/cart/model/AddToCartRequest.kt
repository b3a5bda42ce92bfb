/*
 * Holds the product-and-quantity list sent when adding items to the cart.
 */
package com.mobile.app.business.cart.model

data class AddToCartRequest(
    val pidQtyList: List<AddUpdateRequest>
)
