package com.mobile.app.business.checkout.orderreview.view

/**
 * Product item properties: number, quantity and image url.
 */
interface ProdItemInterface {

    /**
     * [String], get or set product number.
     */
    var productNumber: String?

    /**
     * [Int], get or set product quantity.
     */
    var productQuantity: Int?

    /**
     * [String], get or set product image url.
     */
    var productImageUrl: String?
}
