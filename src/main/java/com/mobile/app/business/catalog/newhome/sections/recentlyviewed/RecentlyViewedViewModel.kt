/*
 * Loads the recently viewed products for the home screen section and exposes them as view state. A
 * RefreshIntent starts a fetch through the home service, first marking the state visible with a
 * skeleton. The result handlers then fill or hide the section, send an UpdateVisibilityIntent for
 * the RecentlyViewed section and record the end of the product-set request timing.
 */
package com.mobile.app.business.catalog.newhome.sections.recentlyviewed

import androidx.lifecycle.MutableLiveData
import com.mobile.app.business.catalog.newhome.IHomeService
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.intent.HomeIntent
import com.mobile.app.business.catalog.newhome.intent.RefreshIntent
import com.mobile.app.business.catalog.newhome.intent.UpdateVisibilityIntent
import com.mobile.app.business.catalog.newhome.sections.SectionViewModel
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.extensions.update
import com.mobile.app.model.Products
import com.mobile.app.util.schedulers

class RecentlyViewedViewModel(
    private val homeService: IHomeService
) : SectionViewModel() {

    /**
     * Starts from the default state set in init, which later copies build on.
     */
    val recentlyViewedData = MutableLiveData<RecentlyViewedViewState>()

    init {
        recentlyViewedData.value = RecentlyViewedViewState()
    }

    /**
     * Only RefreshIntent is handled; any other intent is ignored.
     */
    override fun processIntent(homeIntent: HomeIntent) {
        when (homeIntent) {
            is RefreshIntent -> refresh()
        }
    }

    private fun refresh() {
        fetchRecentlyViewed()
    }

    private fun fetchRecentlyViewed() {
        recentlyViewedData.update { it.copy(isVisible = true, showSkeleton = true) }
        compositeDisposable.add(
            homeService.getRecentlyViewed()
                .compose(schedulers())
                .subscribe(::onFetchRecentlyViewedSuccess, ::onFetchRecentlyViewedError)
        )
    }

    private fun onFetchRecentlyViewedSuccess(products: Products?) {
        // A null Products or a null product list yields null here, which falls into the hide
        // branch.
        val recentlyViewedProductList = products?.products?.map { product ->
            RecentlyViewedProduct(product)
        } as? MutableList<RecentlyViewedProduct>
        if (recentlyViewedProductList != null && recentlyViewedProductList.isNotEmpty()) {
            // Reverses in place, so a service list [A, B, C] is shown as [C, B, A].
            recentlyViewedProductList.reverse()
            recentlyViewedData.update {
                it.copy(
                    isVisible = true,
                    showSkeleton = false,
                    recentlyViewedProductList = recentlyViewedProductList
                )
            }
            updateVisibility(visible = true)
        } else {
            // Empty or missing data hides the section but leaves showSkeleton and the previous
            // list as they were.
            recentlyViewedData.update {
                it.copy(isVisible = false)
            }
            updateVisibility(visible = false)
        }
        // Success records the current time whether or not any products came back.
        trackProductsSetAPIEnd(System.currentTimeMillis())
    }

    private fun onFetchRecentlyViewedError(throwable: Throwable) {
        // Errors pass the default end time of 0 and hide the section without changing
        // recentlyViewedData.
        trackProductsSetAPIEnd()
        updateVisibility(visible = false)
    }

    private fun updateVisibility(visible: Boolean) {
        sendIntent(UpdateVisibilityIntent(SectionType.RecentlyViewed, visible))
    }

    private fun trackProductsSetAPIEnd(endTime: Long = 0L) {
        OptimizeEventManager.getInstance().trackEnd(
            OptimizeEventManager.TrackPage.HomePageLoadData,
            endTime,
            OptimizeEventManager.TrackAPI.HomePage_Productsets_Products
        )
    }
}
