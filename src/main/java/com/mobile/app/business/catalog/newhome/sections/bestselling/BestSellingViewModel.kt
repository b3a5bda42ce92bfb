/*
 * Loads the best-selling recommendations for the home page and turns them into view state for one
 * section. Intents from processIntent start fetchBestSellers, which shows skeletons, clears the
 * cached model and subscribes to homeService. The success or error callback then updates
 * bestSellersData, reports visibility to the parent through UpdateVisibilityIntent and records
 * currentState. A refresh refetches only after an error, and changeItem sets categoryId from the
 * tapped tab before fetching again.
 */
package com.mobile.app.business.catalog.newhome.sections.bestselling

import androidx.lifecycle.MutableLiveData

import com.melvovan.classes.PreferenceManager
import com.melvovan.classes.STATUS
import com.mobile.app.business.catalog.newhome.IHomeService
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.intent.FetchDataIntent
import com.mobile.app.business.catalog.newhome.intent.HomeIntent
import com.mobile.app.business.catalog.newhome.intent.RefreshIntent
import com.mobile.app.business.catalog.newhome.intent.UpdateVisibilityIntent
import com.mobile.app.business.catalog.newhome.sections.SectionViewModel
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.extensions.update
import com.mobile.app.util.schedulers

class BestSellingViewModel(
    private val homeService: IHomeService
) : SectionViewModel() {

    /**
     * Seeded with the default state, so observers first see a visible section with both skeletons
     * before any fetch.
     */
    val bestSellersData = MutableLiveData<BestSellingViewState>().apply {
        value = BestSellingViewState()
    }

    /**
     * Read once at construction and used only to choose between the country and global lists; each
     * fetch reads the preference again on its own.
     */
    var countryCode: String? = PreferenceManager.getInstance()
        .getStringValue("countryCode")
    /**
     * Null until changeItem picks a tab; passed to the service as the category of the request.
     */
    var categoryId: Long? = null
    /**
     * Holds the last successful response and is cleared at the start of every fetch, so it is null
     * while a request is in flight or after one that did not succeed.
     */
    var bestSellings: BestSellingV3Model? = null
    /**
     * Starts as EMPTY; refresh only acts when this is ERROR.
     */
    var currentState = STATUS.EMPTY
    var currentIndex = 0

    /**
     * Any other intent type is ignored.
     */
    override fun processIntent(homeIntent: HomeIntent) {
        when (homeIntent) {
            is FetchDataIntent -> {
                fetchBestSellers()
            }
            is RefreshIntent -> {
                refresh()
            }
        }
    }

    /**
     * A refresh retries only a failed load; an EMPTY or SUCCESS section is left as it is.
     */
    private fun refresh() {
        if (currentState == STATUS.ERROR) {
            fetchBestSellers()
        }
    }

    private fun fetchBestSellers() {
        // Runs before bestSellings is cleared, so the tab skeleton shows only when no earlier load
        // succeeded; switching tabs after a success shows the item skeleton only.
        bestSellersData.update {
            it.copy(
                showItemSkeleton = true,
                showTabSkeleton = bestSellings == null,
                selectedIndex = currentIndex
            )
        }

        bestSellings = null
        compositeDisposable.add(
            homeService.getRecommendationsBestSellings(
                categoryId, PreferenceManager.getInstance()
                    .getStringValue("countryCode")
            )
                .compose(schedulers())
                .subscribe(::onFetchBestSellingSuccess, ::onFetchBestSellingError)
        )
    }

    private fun onFetchBestSellingSuccess(bestSellings: BestSellingV3Model) {
        val products = bestSellings.products

        // Hides the section when there is no products object, when both lists are null or empty,
        // or when there are no categories; an empty country list with a non-empty global list
        // still passes.
        if (products == null ||
            (products.country.isNullOrEmpty() && products.global.isNullOrEmpty()) ||
            bestSellings.categories.isNullOrEmpty()
        ) {
            bestSellersData.update { it.copy(isVisible = false) }
            updateVisibility(isVisible = false)
            currentState = STATUS.EMPTY

            return
        }

        // Stored first because showRecommendProducts reads the field, not the parameter.
        this.bestSellings = bestSellings
        showRecommendProducts()
        // Only success passes a real end time; the error path uses the default of 0.
        trackBestSellerAPIEnd(System.currentTimeMillis())
    }

    private fun onFetchBestSellingError(throwable: Throwable) {
        trackBestSellerAPIEnd()
        // ERROR makes the next RefreshIntent retry.
        currentState = STATUS.ERROR
        bestSellersData.update { it.copy(isVisible = false) }
        updateVisibility(isVisible = false)
    }

    private fun updateVisibility(isVisible: Boolean) =
        sendIntent(UpdateVisibilityIntent(SectionType.BestSelling, isVisible))

    /**
     * selectPosition must be a valid category index. If no response is cached, categoryId stays
     * unchanged but a fetch still runs.
     */
    fun changeItem(selectPosition: Int) {
        bestSellings?.categories?.let { categoryId = it[selectPosition].id }
        processIntent(FetchDataIntent())
    }

    fun showRecommendProducts() {
        bestSellings?.also {
            // Without a specific country the global list is shown
            val locationProducts = if (countryCode.isNullOrEmpty() || countryCode == "Global")
                it.products?.global else it.products?.country
            val catagories = it.categories?.map { it.name }
            // The tab whose id matches currentCategoryId becomes selected, and the last match
            // wins; with no match the previous currentIndex is kept.
            it.categories?.forEachIndexed { index, category ->
                if (category.id == it.currentCategoryId)
                    currentIndex = index
            }

            bestSellersData.update { viewState ->
                viewState.copy(
                    isVisible = true,
                    showItemSkeleton = false,
                    showTabSkeleton = false,
                    selectedIndex = currentIndex,
                    bestSellingsProducts = locationProducts,
                    catagories = catagories
                )
            }

            updateVisibility(isVisible = true)
            currentState = STATUS.SUCCESS
        }
    }

    /**
     * endTime defaults to 0 for calls that don't pass a time.
     */
    private fun trackBestSellerAPIEnd(endTime: Long = 0) {
        OptimizeEventManager.getInstance().trackEnd(
            OptimizeEventManager.TrackPage.HomePageLoadData, endTime,
            OptimizeEventManager.TrackAPI.HomePage_Recommend_V2_BestSelling
        )
    }
}
