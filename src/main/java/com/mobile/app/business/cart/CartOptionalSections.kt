/*
 * Exposes a read-only list holding the MyList and BuyAgain section types.
 */
package com.mobile.app.business.cart

class CartOptionalSections {
    companion object {
        private val OptionalList = listOf(CartSectionType.MyList, CartSectionType.BuyAgain)

        val optionalList: List<CartSectionType>
            get() = OptionalList
    }
}
