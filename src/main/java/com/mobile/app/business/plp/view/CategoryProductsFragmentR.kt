/*
 * Shows the product list for one catalog category, named by a URL name and a catalog path that
 * arrive in the fragment arguments. initParams must run first: it stores both values, builds the
 * share link and sets the host activity's search pill. Every later request (banner, products,
 * paging, filtering) passes the same pair to the shared view model, and the filter screen is keyed
 * on them.
 */
package com.mobile.app.business.plp.view

import android.os.Bundle

import com.melvovan.classes.Constants
import com.melvovan.classes.Paths
import com.mobile.app.business.plp.model.helper.PLBeanConverter
import com.mobile.app.business.plp.view.within.SearchWithinView

class CategoryProductsFragmentR : ProductListFragmentR() {

    private var mCatUrlName: String? = null
    private var mCatPath: String? = null

    override fun initParams(args: Bundle?) {
        args?.let {
            // Passing the current field as the default means a missing key keeps the earlier value
            // instead of clearing it. The same holds for catPath below.
            mCatUrlName = it.getString("catUrlName", mCatUrlName)
            mCatPath = it.getString("catPath", mCatPath)

            // For a category URL name of "shoes", the link is the mobile web URL, then "/", the
            // path's share name, "/" and "shoes".
            shareLink =
                Paths.getMobileWebUrl() + "/" + Constants.CatalogV3Path.getByUrlPath(mCatPath).shareName + "/" + mCatUrlName
            (activity as BaseProductListActivityR).searchData =
                SearchWithinView.PillData(true, mCatUrlName)
        }
    }

    override fun next() {
        productListViewModelLazy.value.getAggregatedProductsByType(mCatPath, mCatUrlName, null)
    }

    override fun getFiltersPath(): String {
        return mCatPath ?: ""
    }

    override fun getFiltersName(): String {
        return mCatUrlName ?: ""
    }

    override fun getProductsV3() {
        // The first load asks for the banner as well as the products, while next() asks only for
        // products.
        productListViewModelLazy.value.getCategoryBannerInfo(mCatPath, mCatUrlName, null)
        productListViewModelLazy.value.getAggregatedProductsByType(mCatPath, mCatUrlName, null)
    }

    override fun filterProductsV3() {
        // Nothing is sent until a sort/filter model exists.
        mSortFilterModel?.let {
            val filtersRequest = PLBeanConverter.convertSortFilterModel(it)
            productListViewModelLazy.value.filterAggregatedProductsByType(
                mCatPath,
                mCatUrlName,
                null,
                filtersRequest
            )
        }
    }

    override fun updateDisplayName(newName: String?) {
        (activity as BaseProductListActivityR).searchData.displayName = newName
    }
}
