package com.mobile.app.business.plp.view

import android.content.Context
import android.os.Bundle

import com.melvovan.R
import com.melvovan.application.MelvoVanApplication
import com.melvovan.catalog.Recommendations2Activity
import com.melvovan.exception.ProductListNonFatalException
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.mobile.app.business.pdp.model.RecommendationRelated
import com.mobile.app.business.plp.model.helper.PLBeanConverter
import com.mobile.app.business.plp.viewmodel.PLPObserver

import java.util.Locale

/**
 * Shows recommended products in one request, with no paging, filtering or arguments. bindObserver
 * replaces the base observer with one on the view model's recommendations data. Each result is
 * converted and appended to the shared product list. When there are no recommendations, a
 * Recommendations2Activity host is sent to its best-seller view.
 */
class RecommendationFragmentR : ProductListFragmentR() {

    override fun setPeekabooMenuText(listTitle: String?) {
        setListTitleText(getString(R.string.recommendations))
    }

    override fun bindObserver() {
        productListViewModelLazy.value.recommendationsLiveData.observe(
            this,
            object : PLPObserver<RecommendationRelated, Throwable>(baseActivity) {
                override fun onComplete(data: RecommendationRelated) {
                    // A failure while rendering is logged and reported as a non-fatal error, so
                    // the observer does not crash.
                    try {
                        showRecommendations(data)
                    } catch (e: Exception) {
                        Utils.handleException(e)
                        Utils.setLog("RecommendationFragmentR", "onComplete", e.message)
                        AnalyticsUtil.getInstance().logException(
                            ProductListNonFatalException(
                                e.message
                            )
                        )
                    }
                }

                override fun onTryAgain() {
                    getProductsV3()
                }
            }
        )
    }

    override fun getProductsV3() {
        productListViewModelLazy.value.getRecommendations()
    }

    fun showRecommendations(recommendations: RecommendationRelated?) {
        // A null result, a null product list and an empty list are all handled the same way.
        if (recommendations?.Products == null || recommendations.Products.isEmpty()) {
            if (activity != null && activity is Recommendations2Activity) {
                val melvoVanApplication = MelvoVanApplication.get(activity as Context)
                // In unit-test mode, the switch to best sellers is skipped.
                if (melvoVanApplication.isUnitTest)
                    return
                (activity as Recommendations2Activity).openBestSeller()
            }
        } else {
            // Products are appended, not replaced, so a second result adds to the items already
            // shown.
            productList.addAll(recommendations.Products.map { PLBeanConverter.convertRecommendationProduct(it) })
            // For 12 products, the text is "12", a space, then the "results" string, with numbers
            // formatted for the default locale.
            val productsFoundCount = String.format(
                Locale.getDefault(),
                "%d %s",
                recommendations.Products.size,
                getString(R.string.results)
            )
            setProductCount(productsFoundCount)
            adapter.notifyDataSetChanged()
        }
    }

    override fun next() {
    }

    override fun filterProductsV3() {
    }

    override fun getFiltersPath(): String {
        // Both filter keys are empty because this list has no filters.
        return ""
    }

    override fun getFiltersName(): String {
        return ""
    }

    override fun initParams(args: Bundle?) {
    }

}
