/*
 * Product-card event setting the cart item with this pid to the given quantity.
 */
package com.mobile.app.business.cart.view.sections.productcard

class UpdateQuantityEvent(val pid: Int,val quantity: Int) : ProductCardEvent()
