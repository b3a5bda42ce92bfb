/*
 * Runs a product search screen: it reads the keyword and optional category from the arguments
 * bundle, asks the shared product-list view model for results under the search catalog path, and
 * logs analytics events. initParams fills the keyword and category fields, and getProductsV3 and
 * filterProductsV3 then read them to build requests. When results arrive, showProductsR logs a
 * with-results or no-results event and stores two sampled product ids for the keyword in
 * preferences. Search-within state is stored on the hosting activity, which must be a
 * BaseProductListActivityR.
 */
package com.mobile.app.business.plp.view

import android.net.Uri
import android.os.Bundle

import com.melvovan.classes.Constants
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.plp.model.Product
import com.mobile.app.business.plp.model.helper.PLBeanConverter
import com.mobile.app.business.plp.view.within.SearchWithinView

import java.util.Random

class SearchProductsFragmentR : ProductListFragmentR() {
    /**
     * Catalog path sent with every fetch and filter request, and also returned as the filters
     * path.
     */
    private val mCatPath: String = Constants.CatalogV3Path.SEARCH.urlName
    var mKeyword: String? = null
    var mCategoryId: String? = null
    var mCategoryName: String? = null
    var searchWithinView: SearchWithinView? = null

    override fun initParams(bundle: Bundle?) {
        bundle?.apply {
            // Keeps the current keyword when the bundle has no "keyword" entry, while category id
            // and name are reset to null.
            mKeyword = getString("keyword", mKeyword)
            mCategoryId = getString("catID", null)
            mCategoryName = getString("catName", null)
            // A null keyword yields an empty kw parameter, since encoding runs on "".
            shareLink = "${Paths.getMobileWebUrl()}/search?kw=${Uri.encode(mKeyword ?: "")}"
            (activity as BaseProductListActivityR).searchData = SearchWithinView.PillData(
                mCategoryId != null,
                mCategoryName
            )

            // A screen view is logged on every initParams call that has a non-null bundle.
            AnalyticsUtil.getInstance().logEvent(
                AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.SCREEN_VIEW)
                    .withBundle(AnalyticsBundleFactory.getSearchResultScreenParams())
                    .build()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enables the options menu before the base class finishes onCreate.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    /**
     * Ignores the given text; the list title always shows the keyword.
     */
    override fun setPeekabooMenuText(text: String) {
        setListTitleText(mKeyword)
    }

    public override fun next() {
        getProductsV3()
    }

    override fun getProductsV3() {
        // With a category id, the request is narrowed to that one category before fetching;
        // without one, categoryIds on the request is left as it was.
        mCategoryId?.run {
            productListViewModelLazy.value.productListRequest.apply {
                categoryIds = listOf(this@run)
            }
        }
        productListViewModelLazy.value.getAggregatedProductsByType(mCatPath, mKeyword, null)
    }

    override fun filterProductsV3() {
        // With no sort-filter model set, no filter request is sent.
        mSortFilterModel?.apply {
            val filter = PLBeanConverter.convertSortFilterModel(this)
            productListViewModelLazy.value.filterAggregatedProductsByType(mCatPath, mKeyword, null, filter)
        }
    }

    override fun showProductsR(products: List<Product>?) {
        // Events are only logged when a keyword exists; a null or empty list counts as no results.
        mKeyword?.let {
            val searchState = if (products.isNullOrEmpty()) "search no results" else "search results"
            AnalyticsUtil.getInstance().logEvent(
                AnalyticsEvent.Builder()
                    .asType(if (products.isNullOrEmpty()) AnalyticsEvent.EventType.E_SEARCH_NO_RESULTS else AnalyticsEvent.EventType.E_SEARCH_W_RESULTS)
                    .withBundle(AnalyticsBundleFactory.getSearchResultParams(searchState, it))
                    .build()
            )
        }
        super.showProductsR(products)
        showSearchProductList(products)
    }

    override fun updateDisplayName(displayName: String?) {
        (activity as BaseProductListActivityR).searchData.displayName = displayName
        (activity as BaseProductListActivityR).updateSearchWithinData(searchWithinView)
    }

    /** Stores two randomly picked product ids for the trimmed keyword, skipping keywords with separators. */
    private fun showSearchProductList(productList: List<Product>?) {
        if (isAdded && productList != null && mKeyword != null
            && !mKeyword!!.contains(";;") && !mKeyword!!.contains("//")
            && !mKeyword!!.contains("::")
        ) {
            val generator = Random()
            var randomIndex: Int
            val randPids = java.util.ArrayList<String>()
            var prevIndex = 0
            var pid: String? = null
            // prevIndex starts at 0, so index 0 can't be the first pick; with two products the
            // picks are always 1 then 0. A null pid is skipped, so fewer than two ids may be
            // stored.
            if (mProductList.size >= 2) {
                for (i in 0..1) {
                    do {
                        randomIndex = generator.nextInt(mProductList.size)
                    } while (randomIndex == prevIndex)

                    prevIndex = randomIndex
                    pid = mProductList[prevIndex].pid
                    pid?.let { randPids.add(it) }
                }
                // The trim drops leading and trailing characters up to and including space,
                // control characters among them.
                PreferenceManager.setLastSearchProducts(mKeyword!!.trim { it <= ' ' }, randPids)
            }
        }
    }

    override fun getFiltersPath(): String {
        return mCatPath
    }

    override fun getFiltersName(): String {
        return mKeyword ?: ""
    }
}
