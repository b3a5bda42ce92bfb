/*
 * Ends the product-detail image display timing with the current time whenever an image load
 * reports back, ignoring its success and cache flags.
 */
package com.mobile.app.business.pdp.view

import com.melvovan.customview.LoadImageCallBack
import com.mobile.app.event.OptimizeEventManager

class ProductImageLoadCallback : LoadImageCallBack {
    override fun imageLoaded(isImageLoaded: Boolean, isFromMemoryCache: Boolean) {
        OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailDisplayImage, System.currentTimeMillis())
    }
}
