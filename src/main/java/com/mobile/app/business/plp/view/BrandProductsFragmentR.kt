/*
 * Lists products for one brand within one category, using the brandUrlName and categoryUrlName
 * extras that BaseProductListActivityRHelper.getBrandIntent puts. initParams stores both names,
 * builds the share link and sets the activity's search pill to the brand. Loading, paging and
 * filtering all need both names and skip silently when either is missing.
 */
package com.mobile.app.business.plp.view

import android.os.Bundle

import com.melvovan.classes.Constants
import com.melvovan.classes.Paths
import com.mobile.app.business.plp.model.helper.PLBeanConverter
import com.mobile.app.business.plp.view.within.SearchWithinView

class BrandProductsFragmentR: ProductListFragmentR() {

    private var mBrandUrlName: String? = null
    private var mCategoryUrlName: String? = null

    override fun initParams(params: Bundle?) {
        params?.let {
            mBrandUrlName = it.getString("brandUrlName")
            mCategoryUrlName = it.getString("categoryUrlName")
            // Example: brand "brandx" and category "vitamins" give the mobile web URL followed by
            // /c/brandx/vitamins.
            shareLink = "${Paths.getMobileWebUrl()}/c/$mBrandUrlName/$mCategoryUrlName"
            (activity as BaseProductListActivityR).run {
                searchData = SearchWithinView.PillData(true, mBrandUrlName)
            }
        }
    }

    /**
     * Only the pill's label changes; the stored brand and category names used for loading stay the
     * same.
     */
    override fun updateDisplayName(displayName: String?) {
        (activity as BaseProductListActivityR).run {
            searchData.displayName = displayName
        }
    }

    override fun next() {
        getProductsV3()
    }

    override fun getProductsV3() {
        mBrandUrlName?.let { brand ->
            mCategoryUrlName?.let { cat ->
                productListViewModelLazy.value.getBrandAggregatedProducts(brand, cat)
            }
        }
    }

    override fun filterProductsV3() {
        if (mSortFilterModel != null && mBrandUrlName != null && mCategoryUrlName != null) {
            val updateRequest = PLBeanConverter.convertSortFilterModel(mSortFilterModel)
            productListViewModelLazy.value.filterBrandAggregatedProducts(
                mBrandUrlName!!,
                mCategoryUrlName!!,
                updateRequest
            )
        }
    }

    /**
     * The filter name is the category, not the brand, while the path is always the category path.
     */
    override fun getFiltersName(): String {
        return mCategoryUrlName.orEmpty()
    }

    override fun getFiltersPath(): String {
        return Constants.CatalogV3Path.CATEGORY.urlName
    }
}
