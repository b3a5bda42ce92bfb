/*
 * Render state for my-list. It defaults to visible with no list, which render treats as nothing to
 * draw.
 */
package com.mobile.app.business.cart.view.sections.mylist

import com.mobile.app.business.cart.model.CartProductInterface

data class MyListViewState(val isVisible : Boolean = true,val list : List<CartProductInterface>? = null)
