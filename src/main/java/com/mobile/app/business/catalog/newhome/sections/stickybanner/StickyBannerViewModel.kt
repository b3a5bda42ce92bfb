/*
 * Loads sticky banners from the home service for one home-page section and publishes them as
 * LiveData view state. Home intents start a fetch, and each result both updates that state and
 * sends a visibility intent for the section. The last outcome is kept so that a refresh refetches
 * only after an error. Each response also ends a load-timing measurement.
 */
package com.mobile.app.business.catalog.newhome.sections.stickybanner

import androidx.lifecycle.MutableLiveData
import com.melvovan.api.catalog.v3.models.StickyBanner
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

class StickyBannerViewModel(
    private val homeService: IHomeService
) : SectionViewModel() {

    val stickyBannerLiveData = MutableLiveData<StickyBannerViewState>(StickyBannerViewState())
    /**
     * Outcome of the last fetch; it starts as EMPTY, so a refresh before any fetch does nothing.
     */
    private var currentState = STATUS.EMPTY

    override fun processIntent(homeIntent: HomeIntent) {
        // Any other intent type is ignored.
        when (homeIntent) {
            is FetchDataIntent -> fetchStickyBanners()
            is RefreshIntent -> refresh()
        }
    }

    private fun refresh() {
        if (currentState == STATUS.ERROR) {
            fetchStickyBanners()
        }
    }

    fun fetchStickyBanners() {
        // Each call starts a new request, and its subscription is held in compositeDisposable.
        compositeDisposable.add(homeService.getStickyBanners().compose(schedulers()).subscribe(::onSuccess, ::onError))
    }

    private fun onSuccess(stickyBanners: List<StickyBanner>) {

        // A banner is kept if either name is non-empty, e.g. a null displayName with a non-empty
        // secondaryDisplayName still passes.
        val filteredStickyBanners =
            stickyBanners.filter { !it.displayName.isNullOrEmpty() || !it.secondaryDisplayName.isNullOrEmpty() }

        // This local value shadows the field, so the field is set through this.currentState below.
        val currentState: STATUS
        if (filteredStickyBanners.isEmpty()) {
            updateVisibility(false)
            currentState = STATUS.EMPTY
        } else {
            updateVisibility(true)
            currentState = STATUS.SUCCESS
        }
        this.currentState = currentState
        homeService.saveStickyBanners(filteredStickyBanners)

        stickyBannerLiveData.update {
            copy(isVisible = true, showSkeleton = false, data = filteredStickyBanners)
        }
        trackStickyBannerAPIEnd(System.currentTimeMillis())
    }

    private fun onError(error: Throwable?) {
        // No end time is passed here, so the default 0 is sent, unlike the success path.
        trackStickyBannerAPIEnd()
        currentState = STATUS.ERROR
        stickyBannerLiveData.update { copy(isVisible = true) }
        updateVisibility(false)
    }

    private fun updateVisibility(isVisible: Boolean) {
        sendIntent(UpdateVisibilityIntent(SectionType.StickyBanner, isVisible))
    }

    private fun trackStickyBannerAPIEnd(endTimeStamp: Long = 0) {
        OptimizeEventManager.getInstance().trackEnd(
            OptimizeEventManager.TrackPage.HomePageLoadData,
            endTimeStamp,
            OptimizeEventManager.TrackAPI.HomePage_StickyBanners
        )
    }
}
