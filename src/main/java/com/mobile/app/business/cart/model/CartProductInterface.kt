/*
 * Common nullable string fields that MyListModel and CartDataModel subclasses implement, so
 * my-list and recommendation items can be handled as one type.
 */
package com.mobile.app.business.cart.model

interface CartProductInterface {
    val productId: String?
    val productImage: String?
    val productDes: String?
    val productRatingScore: String?
    val productRatingCount: String?
    val productDiscountPrice: String?
    val productListPrice: String?
    val productRndRating: String?
}
