/*
 * Shows the best-selling products as one flat list with no filters, sorting or paging.
 * bindObserver subscribes to the view model's best-seller LiveData, and getProductsV3 triggers the
 * load. The observer then flattens the returned groups into one list and shows its size as the
 * result count.
 */
package com.mobile.app.business.plp.view

import android.os.Bundle
import android.view.View

import com.melvovan.R
import com.melvovan.classes.Paths
import com.melvovan.exception.ProductListNonFatalException
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.mobile.app.business.plp.model.AllBestSelling
import com.mobile.app.business.plp.viewmodel.PLPObserver

class BestSellerFragmentR: ProductListFragmentR() {

    private var mSetName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The filter and sort controls are hidden because filterProductsV3 does nothing for this
        // list.
        mFilterSortButton.visibility = View.GONE
        mFiltersRecyclerView.visibility = View.GONE
    }

    override fun initParams(bundle: Bundle?) {
        bundle?.let {
            // The previous value is the default, so a bundle without the key leaves mSetName
            // unchanged. shareLink is set only when a bundle is given.
            mSetName = it.getString("products_set_name", mSetName)
            shareLink = Paths.getMobileWebUrl() + "/catalog/topsellers"
        }
    }

    override fun setPeekabooMenuText(text: String?) {
        // The passed text is ignored, and the title is always the best_selling string.
        setListTitleText(getString(R.string.best_selling))
    }

    override fun bindObserver() {
        productListViewModelLazy.value.bestSellerLiveData.observe(this, object : PLPObserver<List<AllBestSelling>, Throwable>(baseActivity) {
            override fun onComplete(data: List<AllBestSelling>) {
                try {
                    var count = 0
                    // Null groups and null product lists are skipped. For example, groups of 3 and
                    // 2 products plus one group with null products give 5 products and "5
                    // results".
                    val products = data.filterNotNull().map { it.products?.filterNotNull() ?: emptyList() }.flatten()
                    count += products.size
                    showProductsR(products)
                    setProductCount((count.toString() + " " + getString(R.string.results)))
                } catch (e: Exception) {
                    Utils.handleException(e)
                    Utils.setLog(
                        "RecommendationFragmentR",
                        "onComplete",
                        e.message
                    )
                    AnalyticsUtil.getInstance().logException(
                        ProductListNonFatalException(
                            e.message
                        )
                    )
                }
            }

            // Retrying simply repeats the full best-seller load.
            override fun onTryAgain() {
                getProductsV3()
            }
        })
    }

    override fun getProductsV3() {
        productListViewModelLazy.value.getAllBestSelling()
    }

    // no filters or sort available
    override fun filterProductsV3() {
    }

    override fun getFiltersName(): String {
        return ""
    }

    override fun getFiltersPath(): String {
        return ""
    }

    /**
     * There is no paging here, so there is nothing further to load.
     */
    override fun next() {
    }
}
