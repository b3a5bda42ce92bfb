/*
 * Loads buy-again products for the home screen and exposes them as BuyItAgainViewState through
 * buyAgainData. A FetchDataIntent starts the request, and a RefreshIntent repeats it only after a
 * failed load, as tracked by currentState. Each result is filtered, written into the state, and
 * reported as section visibility through an UpdateVisibilityIntent. Both outcomes end by recording
 * the load end with OptimizeEventManager.
 */
package com.mobile.app.business.catalog.newhome.sections.buyagain

import androidx.lifecycle.MutableLiveData
import com.melvovan.classes.STATUS
import com.mobile.app.business.catalog.newhome.IHomeService
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.intent.FetchDataIntent
import com.mobile.app.business.catalog.newhome.intent.HomeIntent
import com.mobile.app.business.catalog.newhome.intent.RefreshIntent
import com.mobile.app.business.catalog.newhome.intent.UpdateVisibilityIntent
import com.mobile.app.business.catalog.newhome.model.BuyItAgainModel
import com.mobile.app.business.catalog.newhome.sections.SectionViewModel
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.extensions.update
import com.mobile.app.util.schedulers

class BuyAgainViewModel(private val homeService: IHomeService)
    : SectionViewModel() {

    val buyAgainData = MutableLiveData<BuyItAgainViewState>()
    /**
     * Starts as EMPTY, so a refresh before any fetch does nothing.
     */
    private var currentState = STATUS.EMPTY

    init {
        // Seeded with the defaults, so observers first see a visible section with the skeleton
        // shown.
        buyAgainData.value = BuyItAgainViewState()
    }

    /**
     * Any other intent type is ignored.
     */
    override fun processIntent(homeIntent: HomeIntent) {
        when(homeIntent){
            is FetchDataIntent -> fetchBuyAgain()
            is RefreshIntent -> refresh()
        }
    }

    private fun refresh() {
        // After EMPTY or SUCCESS a refresh is a no-op; only ERROR triggers a new fetch.
        if (currentState == STATUS.ERROR) this.fetchBuyAgain()
    }

    private fun fetchBuyAgain() {
        // The subscription is added to compositeDisposable rather than being dropped.
        homeService.getBuyItAgain(null, 10, 1).compose(schedulers())
            .subscribe(
                { buyItAgainList -> this.onFetchBuyAgainSuccess(buyItAgainList) },
                { throwable -> this.onFetchBuyAgainError(throwable) }
            ).also { disposable -> compositeDisposable.add(disposable) }
    }

    private fun onFetchBuyAgainSuccess(buyItAgainList: List<BuyItAgainModel?>?) {
        // Keep only items that have a product with an id and an image
        val filteredBuyAgainList =  buyItAgainList?.filter {
            // An item missing its product, image URL or product id is dropped; for example, three
            // items where one lacks an image leave two.
            it?.product != null
            && it.getImageUrl() != null
            && it.product?.id != null
        }
        // A null response and a list that filtering empties both count as EMPTY and hide the
        // section.
        currentState = if(filteredBuyAgainList.isNullOrEmpty()) {
            buyAgainData.update { it.copy(isVisible = false) }
            updateVisibility(false)
            STATUS.EMPTY
        } else {
                this.buyAgainData.update {
                    // filterNotNull only narrows the type, since the filter above already removed
                    // null items, and the result is copied into a new list of
                    // NewHomeProductInterface.
                    val validData = filteredBuyAgainList
                            .filterNotNull()
                            .let { validBuyAgainList -> ArrayList<NewHomeProductInterface>().apply { addAll(validBuyAgainList) } }

                    // The skeleton is turned off only on success; in the empty and error paths it
                    // stays set, but the view skips those hidden states anyway.
                    it.copy(isVisible = true, showSkeleton = false, buyItAgainList = validData) }
            updateVisibility(true)
            STATUS.SUCCESS
        }
        // Success records the current time, while the error path passes the default of 0.
        trackBuyAgainAPIEnd(System.currentTimeMillis())
    }

    private fun onFetchBuyAgainError(throwable: Throwable) {
        updateVisibility(false)
        currentState = STATUS.ERROR
        buyAgainData.update { it.copy(isVisible = false) }
        trackBuyAgainAPIEnd()
    }

    private fun updateVisibility(isVisible: Boolean) {
        this.sendIntent(UpdateVisibilityIntent(SectionType.BuyAgain, isVisible))
    }

    private fun trackBuyAgainAPIEnd(time: Long = 0) {
        OptimizeEventManager.getInstance().trackEnd(
                OptimizeEventManager.TrackPage.HomePageLoadData,
                time,
                OptimizeEventManager.TrackAPI.HomePage_Recommend_BuyAgain
        )
    }
}
