/*
 * Product-card event asking to move the item with this pid to the wish list.
 */
package com.mobile.app.business.cart.view.sections.productcard

class MoveToWishListEvent(val pid : String) : ProductCardEvent()
