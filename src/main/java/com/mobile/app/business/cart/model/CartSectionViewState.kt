/*
 * Holds which cart sections are shown. The default map turns on every listed CartSectionType
 * except ProductEmptyCard.
 */
package com.mobile.app.business.cart.model

import com.mobile.app.business.cart.CartSectionType

/**
 * The map is read-only, so a change needs a copy with a new map. A section type missing from the
 * map has no entry, and get returns null for it.
 */
data class CartSectionViewState(
    val visibility: Map<CartSectionType, Boolean> = mapOf(
        CartSectionType.Header to true,
        CartSectionType.ProductCard to true,
        CartSectionType.ProductEmptyCard to false,
        CartSectionType.CouponCode to true,
        CartSectionType.ShippingDestination to true,
        CartSectionType.Disclaimer to true,
        CartSectionType.MyList to true,
        CartSectionType.BuyAgain to true,
        CartSectionType.Recommendation to true
    )
)
