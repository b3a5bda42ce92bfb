/*
 * Sealed root of the product-card events, so a when expression over them can be exhaustive.
 */
package com.mobile.app.business.cart.view.sections.productcard

sealed class ProductCardEvent
