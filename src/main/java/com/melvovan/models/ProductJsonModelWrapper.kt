/*
 * Fills a ProductJsonModel from a Product that may be null, all at construction. Names,
 * identifiers, prices, discount, rating and stock flags are copied across, a front image URL is
 * built from the part number, and each remaining field listed here is set to null. With a null
 * product every copied field ends up null, apart from frontImg and discountMsgLst.
 */
package com.melvovan.models

import com.mobile.app.model.Product
import com.mobile.app.util.UrlUtils

class ProductJsonModelWrapper(val product: Product?): ProductJsonModel() {
    init {
        // With a null product the image index passed to convertImageUrl below is the
        // string "null", not null.
        pid = product?.productId?.toString()
        pn = product?.partNumber
        prodName = product?.displayName
        frontImg = UrlUtils.convertImageUrl(product?.partNumber, product?.primaryImageIndex.toString())
        stockStatus = null
        stockStatusType = null
        orderStatus = null
        retailPrice = null
        listPrice = product?.listPrice
        discountedPrice = product?.discountPrice
        surcharge = null
        // The discount percentage goes into both discountPct and discountPercentage, and the
        // message into both discountMsgLst and discountMessage, so the two pairs always start out
        // equal.
        discountPct = product?.discountPercentage
        // This is never an empty list. A missing product or message gives a one-element list that
        // holds null.
        discountMsgLst = listOf(product?.discountMessage)
        discountsAppliedLst = null
        // toString is called only on a non-null value, so a missing rating or count stays null
        // rather than becoming the text "null".
        avgRating = product?.rating?.toString()
        ratingCount = product?.ratingCount?.toString()
        prodCategory = null
        warnMsgLst = null
        warnings = null
        warningMessages = null
        prodQty = null
        shipWeightLbs = null
        totalPrice = null
        availDate = null
        availDateFormatted = null
        reshippedOrderNb = null
        // The flag is inverted, so isNotAvailable=true gives isAvailable=false, and a null product
        // leaves it null.
        isAvailable = product?.isNotAvailable?.not()
        isDiscontinued = product?.isDiscontinued
        isOutOfStock = product?.isOutOfStock
        isShippingSaver = product?.isShippingSaver
        isProcessing = null
        isAdded = null
        discountLabelJsonModel = null
        rndRating = null
        isdiscounted = null
        hasReview = null
        purchaseDate = null
        discountPercentage = product?.discountPercentage
        discountMessage = product?.discountMessage
        flashDealJsonModel = null
        originalPrice = null
        purchaseDateFormatted = null
        canAddToCart = null

    }

}
