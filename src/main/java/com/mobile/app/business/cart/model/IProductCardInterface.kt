/*
 * Read-only view of a cart line item for a product card. It mixes prices and quantities as strings
 * with lists of warnings, discount messages and labels.
 */
package com.mobile.app.business.cart.model

interface IProductCardInterface {
    val productPid: String?
    val productImage: String?
    val productOriginalPrice: String?
    val productItemPrice: String?
    val productTotalPrice: String?
    val productWarningMessage: List<Cart.CartModel.WarningMessage>
    val productDiscountsMsgList: List<String>
    val productWarningMsgLst: List<String>
    val productBrandName: String?
    val productDisplayName: String?
    val productStockStatus: String?
    val productQuantity: String?
    val productWeight: String?
    fun getIsDiscontinued(): Boolean?
    fun getIsOutOfStock(): Boolean?
    val productDiscountsLabelList: List<Cart.CartModel.DiscountLabelItem>
    /**
     * Can be null, unlike the other message lists, so callers handle null as well as empty.
     */
    val productDiscountsAppliedList: List<String>?
    val productAppliedPriceOff: String?
}
