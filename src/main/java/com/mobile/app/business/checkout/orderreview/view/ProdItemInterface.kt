package com.mobile.app.business.checkout.orderreview.view

/**
 * Product item properties: number, quantity and image url.
 */
interface ProdItemInterface {

    /**
     * [String], get or set product number.
     */
    fun getProductNumber(): String?
    fun setProductNumber(pn: String)

    /**
     * [Int], get or set product quantity.
     */
    fun getProductQuantity(): Int?
    fun setProductQuantity(q: Int?)

    /**
     * [String], get or set product image url.
     */
    fun getProductImageUrl(): String?
    fun setProductImageUrl(url: String)
}
