/*
 * Lists products for a brand category named in the launching arguments. initParams reads the ids
 * and the name, then seeds the view model's request and the activity's search pill. getProductsV3,
 * next and filterProductsV3 all query by that name and do nothing while it is null.
 */
package com.mobile.app.business.plp.view

import android.os.Bundle

import com.melvovan.classes.Constants
import com.melvovan.classes.Paths
import com.mobile.app.business.plp.model.helper.PLBeanConverter
import com.mobile.app.business.plp.view.within.SearchWithinView

class BrandCategoryFragmentR : ProductListFragmentR() {

    private var mCategoryId: String? = null
    private var mAttributeValueId: String? = null
    private var mBrandCategoryName: String? = null

    override fun initParams(params: Bundle?) {
        params?.let {
            mCategoryId = it.getString("catID")
            mAttributeValueId = it.getString("attributeValueID")
            mBrandCategoryName = it.getString("catBrandCategoryName")
            productListViewModelLazy.value.productListRequest.apply {
                // listOfNotNull turns a missing id into an empty list instead of a list holding
                // null.
                categoryIds = listOfNotNull(mCategoryId)
                attributeValueIds = listOfNotNull(mAttributeValueId)
            }
            shareLink = "${Paths.getMobileWebUrl()}/$mBrandCategoryName"
            (activity as BaseProductListActivityR).run {
                searchData = SearchWithinView.PillData(true, mBrandCategoryName)
            }
        }
    }

    override fun updateDisplayName(displayName: String?) {
        (activity as BaseProductListActivityR).run {
            searchData.displayName = displayName
        }
    }

    /**
     * Paging issues the same name-based load as the first page.
     */
    override fun next() {
        getProductsV3()
    }

    override fun getProductsV3() {
        mBrandCategoryName?.run {
            productListViewModelLazy.value.getBrandCategoryProducts(this)
        }
    }

    override fun filterProductsV3() {
        // Filtering needs both a sort/filter model and the brand category name.
        if (mSortFilterModel != null && mBrandCategoryName != null) {
            val updateRequest = PLBeanConverter.convertSortFilterModel(mSortFilterModel)
            productListViewModelLazy.value.filterBrandAggregatedProducts(mBrandCategoryName!!, updateRequest)
        }
    }

    override fun getFiltersName(): String {
        return mBrandCategoryName.orEmpty()
    }

    override fun getFiltersPath(): String {
        return Constants.CatalogV3Path.CATEGORY.urlName
    }

}
