/*
 * Loads super deal products for the home screen section and publishes them as a SuperDealViewState
 * through LiveData. A RefreshIntent starts a fetch through homeService on the schedulers from
 * schedulers(), and the subscription is added to compositeDisposable. Each result handler updates
 * the state, records the end of the load with OptimizeEventManager and sends an
 * UpdateVisibilityIntent for SectionType.SuperDeal.
 */
package com.mobile.app.business.catalog.newhome.sections.superdeal

import androidx.lifecycle.MutableLiveData

import com.melvovan.classes.STATUS
import com.mobile.app.business.catalog.newhome.IHomeService
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.intent.HomeIntent
import com.mobile.app.business.catalog.newhome.intent.RefreshIntent
import com.mobile.app.business.catalog.newhome.intent.UpdateVisibilityIntent
import com.mobile.app.business.catalog.newhome.model.superdeal.SuperDealResponse
import com.mobile.app.business.catalog.newhome.sections.SectionViewModel
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.extensions.update
import com.mobile.app.util.schedulers

class SuperDealViewModel(private val homeService: IHomeService) : SectionViewModel() {
    /**
     * Starts from the default state, so the section counts as visible and shows a skeleton until
     * the first response arrives.
     */
    val superDealsData = MutableLiveData<SuperDealViewState>().apply { value = SuperDealViewState() }
    private var currentState: STATUS = STATUS.EMPTY

    /**
     * Processes the given intent.
     * Updates are propagated through the LiveData object
     */
    override fun processIntent(intent: HomeIntent) {
        // Any intent other than RefreshIntent is ignored.
        when (intent) {
            is RefreshIntent -> refresh()
        }
    }

    private fun refresh() {
        fetchSuperDeals()
    }

    private fun fetchSuperDeals() {
        compositeDisposable.add(homeService.getSuperDeal(10)
            .compose(schedulers())
            .subscribe(
                { response -> onSuperDealFetchSuccess(response) },
                { throwable -> onSuperDealFetchError(throwable) }
            ))
    }

    private fun onSuperDealFetchSuccess(response: SuperDealResponse?) {
        trackSuperDealAPIEnd(System.currentTimeMillis())
        // A null response, a null product list and an empty product list are all handled the same
        // way: the section is hidden and showSkeleton keeps its current value.
        if (response?.products.isNullOrEmpty()) {
            currentState = STATUS.EMPTY
            updateVisibility(false)
            superDealsData.update { copy(isVisible = false) }
        } else {
            updateVisibility(true)
            currentState = STATUS.SUCCESS
            superDealsData.update {
                copy(
                    isVisible = true,
                    showSkeleton = false,
                    superDealProductList = response?.products as MutableList<NewHomeProductInterface>
                )
            }
        }
    }

    private fun onSuperDealFetchError(throwable: Throwable) {
        // No time is passed here, so the end of the load is recorded with 0 instead of the current
        // time.
        trackSuperDealAPIEnd()
        currentState = STATUS.ERROR
        superDealsData.update { copy(isVisible = false) }
        updateVisibility(false)
    }

    /**
     * Reports visibility as a separate intent, alongside the isVisible flag kept in
     * superDealsData.
     */
    private fun updateVisibility(isVisible: Boolean) = sendIntent(UpdateVisibilityIntent(SectionType.SuperDeal, isVisible))

    private fun trackSuperDealAPIEnd(time: Long = 0L) {
        OptimizeEventManager.getInstance().trackEnd(
            OptimizeEventManager.TrackPage.HomePageLoadData,
            time,
            OptimizeEventManager.TrackAPI.HomePage_SuperDeals
        )
    }
}
