/*
 * Loads the home screen's flash-deal section when a RefreshIntent arrives, and publishes the
 * outcome through flashDealsData. The fetch uses homeService, threaded by schedulers() and held in
 * compositeDisposable. The success handler and the error handler both do three things: they set
 * flashDealsData, report section visibility to the parent through UpdateVisibilityIntent, and end
 * the load-time tracking. currentState records whether the last fetch succeeded, was empty or
 * failed.
 */
package com.mobile.app.business.catalog.newhome.sections.flashdeal

import androidx.lifecycle.MutableLiveData

import com.melvovan.classes.STATUS
import com.mobile.app.business.catalog.newhome.IHomeService
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.intent.HomeIntent
import com.mobile.app.business.catalog.newhome.intent.RefreshIntent
import com.mobile.app.business.catalog.newhome.intent.UpdateVisibilityIntent
import com.mobile.app.business.catalog.newhome.model.FlashDealModel
import com.mobile.app.business.catalog.newhome.sections.SectionViewModel
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.extensions.update
import com.mobile.app.util.schedulers

class FlashDealViewModel(private val homeService: IHomeService) : SectionViewModel() {
    /**
     * Starts from the default state, which is visible with the skeleton on, so observers see a
     * placeholder before any fetch finishes.
     */
    val flashDealsData: MutableLiveData<FlashDealViewState> =
        MutableLiveData<FlashDealViewState>().apply { value = FlashDealViewState() }

    private var currentState: STATUS = STATUS.EMPTY

    /**
     * Every intent type other than RefreshIntent is ignored.
     */
    override fun processIntent(intent: HomeIntent) {
        when (intent) {
            is RefreshIntent -> refresh()
        }
    }

    private fun refresh() {
        fetchFlashDeals()
    }

    private fun fetchFlashDeals() {
        compositeDisposable.add(
            homeService.getFlashDeals()
                .compose(schedulers())
                .subscribe(::onFlashDealFetchSuccess, ::onFlashDealFetchError)
        )
    }

    private fun onFlashDealFetchSuccess(flashDeals: List<FlashDealModel>?) {
        // A null list and an empty list are treated the same: the section is hidden and the
        // skeleton flag is left unchanged.
        if (!flashDeals.isNullOrEmpty()) {
            updateVisibility(true)
            currentState = STATUS.SUCCESS

            // The skeleton is turned off only here, on a non-empty result, and the fetched models
            // are stored as the product list.
            flashDealsData.update {
                it.copy(
                    isVisible = true, showSkeleton = false,
                    flashDealProductList = flashDeals as MutableList<NewHomeProductInterface>
                )
            }
        } else {
            currentState = STATUS.EMPTY
            updateVisibility(false)
            flashDealsData.update { it.copy(isVisible = false) }
        }

        // The success path passes the current time as the end time, while the error path keeps the
        // default of 0.
        trackFlashDealAPIEnd(System.currentTimeMillis())
    }

    private fun onFlashDealFetchError(throwable: Throwable) {
        trackFlashDealAPIEnd()
        currentState = STATUS.ERROR

        // copy keeps the earlier product list and skeleton flag and only hides the section.
        flashDealsData.update {
            it.copy(
                isVisible = false,
            )
        }
        updateVisibility(false)
    }

    private fun updateVisibility(isVisible: Boolean) {
        sendIntent(UpdateVisibilityIntent(SectionType.FlashDeal, isVisible))
    }

    /**
     * endTime defaults to 0 when the caller gives no time.
     */
    private fun trackFlashDealAPIEnd(endTime: Long = 0) {
        OptimizeEventManager.getInstance().trackEnd(
            OptimizeEventManager.TrackPage.HomePageLoadData,
            endTime,
            OptimizeEventManager.TrackAPI.HomePage_Flash_Products
        )
    }
}
