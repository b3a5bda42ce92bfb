/*
 * Maps numeric stock codes to string resource ids for display labels, and several statuses share
 * one label.
 */
package com.mobile.app.business.wishlist.model

import com.melvovan.R

/**
 * The desc field is an empty string for every status.
 */
enum class ProductStockStatus(val code: Int, val desc: String, val cmsKeyId: Int) {
    InStock(0, "", R.string.in_stock),
    InStockOnlyXLeft(1, "", R.string.in_stock),
    InStockOnlyXLeftMoreComing(2, "", R.string.in_stock),
    OutOfStock(3, "", R.string.out_of_stock),
    OutOfStockComingSoon(4, "", R.string.ids_lbl_coming_soon),
    OutOfStockETA(5, "", R.string.out_of_stock),
    OutOfStockSeasonallyUnavailable(6, "", R.string.ids_lbl_seasonally_unavailable),
    NotAvailable(7, "", R.string.not_available),
    ComingSoon(8, "", R.string.ids_lbl_coming_soon),
    ComingSoonEta(9, "", R.string.ids_lbl_coming_soon);

    companion object {
        // Unknown or null codes fall back to the in-stock label
        fun getCmsKeyIdByCode(code: Int?): Int {
            // Scans values() in order and takes the first status whose code matches, so code 5
            // matches OutOfStockETA and returns R.string.out_of_stock.
            return values().find { status ->
                code != null && status.code == code
            }?.cmsKeyId ?: InStock.cmsKeyId
        }
    }
}
