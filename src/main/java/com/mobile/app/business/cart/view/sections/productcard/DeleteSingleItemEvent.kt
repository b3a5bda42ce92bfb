/*
 * Product-card event asking to delete the cart item with this integer pid.
 */
package com.mobile.app.business.cart.view.sections.productcard

class DeleteSingleItemEvent(val pid : Int) : ProductCardEvent()
