/*
 * Names ten cart section kinds. CartItemDecoration chooses item spacing for each kind.
 */
package com.mobile.app.business.cart

enum class CartSectionType {
    Header,
    ProductCard,
    ProductCardError,
    ProductEmptyCard,
    CouponCode,
    ShippingDestination,
    Disclaimer,
    MyList,
    BuyAgain,
    Recommendation;
}
