/*
 * Shows a named product set, loaded in one request, with no paging or filtering. The set name
 * comes from the arguments, and the filter keys use a fixed path.
 */
package com.mobile.app.business.plp.view

import android.os.Bundle

class ProductSetsFragmentR : ProductListFragmentR() {

    private var mSetName: String? = null

    override fun initParams(args: Bundle?) {
        args?.let {
            // A missing key keeps the earlier set name.
            mSetName = it.getString("products_set_name", mSetName)
        }
    }

    /**
     * Left empty, so scrolling never loads more products.
     */
    override fun next() {
    }

    override fun getProductsV3() {
        productListViewModelLazy.value.getProductSetsByName(mSetName)
    }

    override fun filterProductsV3() {
        // Product sets are not filtered
    }

    override fun getFiltersPath(): String {
        return "productsets"
    }

    override fun getFiltersName(): String {
        return mSetName ?: ""
    }
}
