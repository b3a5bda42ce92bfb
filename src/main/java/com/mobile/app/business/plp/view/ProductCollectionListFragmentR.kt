/*
 * Lists the products of a collection identified by a prefix and a name from the fragment
 * arguments. Both values feed the share link, the product and filter requests, and the filter
 * screen keys. Missing values fall back to "" for the filter keys.
 */
package com.mobile.app.business.plp.view

import android.os.Bundle

import com.melvovan.classes.Paths
import com.mobile.app.business.plp.model.helper.PLBeanConverter

class ProductCollectionListFragmentR : ProductListFragmentR() {

    private var collectionPrefix: String? = null
    private var collectionName: String? = null

    override fun initParams(args: Bundle?) {
        args?.let { bundle ->
            collectionPrefix = bundle.getString("collection_prefix")
            collectionName = bundle.getString("collection_name")

            shareLink = "${Paths.getMobileWebUrl()}/$collectionPrefix/$collectionName"
        }
    }

    override fun getProductsV3() {
        // Without both values no request is made, and the list stays as it was.
        if (collectionPrefix != null && collectionName != null) {
            productListViewModelLazy.value.getCollectionsProducts(collectionPrefix!!, collectionName!!)
        }
    }

    override fun filterProductsV3() {
        mSortFilterModel?.let {
            val filtersRequest = PLBeanConverter.convertSortFilterModel(it)
            // Unlike getProductsV3, filtering goes ahead even if either value is null.
            productListViewModelLazy.value.filterCollectionsProducts(
                collectionPrefix,
                collectionName,
                filtersRequest
            )
        }
    }

    override fun next() {
        // Paging runs the same full collection request again.
        getProductsV3()
    }

    override fun getFiltersPath(): String {
        return collectionPrefix ?: ""
    }

    override fun getFiltersName(): String {
        return collectionName ?: ""
    }


}
