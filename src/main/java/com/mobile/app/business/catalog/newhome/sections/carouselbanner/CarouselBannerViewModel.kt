/*
 * Loads carousel banners through the home service and publishes them as view state for
 * CarouselBannerView. A fetch intent always triggers a request. A refresh intent triggers one only
 * when the last outcome was an error. Each outcome, whether data, empty or error, leaves the
 * section visible and reports that to the home screen through an UpdateVisibilityIntent. It also
 * ends the home-page banner API timing.
 */
package com.mobile.app.business.catalog.newhome.sections.carouselbanner

import androidx.lifecycle.MutableLiveData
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

class CarouselBannerViewModel(private val homeService: IHomeService) : SectionViewModel() {

    /**
     * Seeded with a default state so observers get a value right away.
     */
    val carouselBannerData = MutableLiveData<CarouselBannerViewState>().apply { value = CarouselBannerViewState() }
    /**
     * Starts as EMPTY, so a refresh before any failed fetch does nothing.
     */
    private var currentState: STATUS = STATUS.EMPTY

    override fun processIntent(homeIntent: HomeIntent) {
        // Any other intent type is ignored.
        when (homeIntent) {
            is FetchDataIntent -> fetchHomeBanner()
            is RefreshIntent -> refresh()
        }
    }


    private fun refresh() {
        if (currentState == STATUS.ERROR) {
            fetchHomeBanner()
        }

    }

    private fun fetchHomeBanner() {
        // The subscription is stored in compositeDisposable with the view model's other
        // subscriptions.
        compositeDisposable.add(homeService.getBannersV3()
                .compose(schedulers())
                .subscribe(this::onCarouselBannerFetchSuccess, this::onCarouselBannerFetchError))
    }

    private fun onCarouselBannerFetchSuccess(sticktyBanners: List<HomeBannerV3>?) {
        // A null list and an empty list are handled the same way: the section stays visible with
        // no banners and the state is EMPTY.
        if (sticktyBanners.isNullOrEmpty()) {
            carouselBannerData.update { copy(isVisible = true, data = null) }
            updateVisibility(true)
            currentState = STATUS.EMPTY
        } else {
            carouselBannerData.update { copy(isVisible = true, data = sticktyBanners) }
            updateVisibility(true)
            currentState = STATUS.SUCCESS
        }
        trackHommerBannerAPIEnd(System.currentTimeMillis())
    }

    private fun onCarouselBannerFetchError(throwable: Throwable) {
        // Unlike the success path, no timestamp is passed here, so trackEnd receives the default
        // end time of 0.
        trackHommerBannerAPIEnd()
        currentState = STATUS.ERROR
        carouselBannerData.update { copy(isVisible = true, data = null) }
        updateVisibility(true)
    }

    private fun updateVisibility(isVisible: Boolean) {
        sendIntent(UpdateVisibilityIntent(SectionType.CarouselBanner, isVisible = isVisible))
    }

    private fun trackHommerBannerAPIEnd(endTime: Long = 0) {
        OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.HomePageLoadData, endTime, OptimizeEventManager.TrackAPI.HomePage_HomePageBanners)
    }
}
