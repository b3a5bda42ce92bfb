/*
 * Fetches new arrivals from IHomeService with getNewArrivals(10) and publishes the result as
 * NewArrivalViewState through newArrivalsData. FetchDataIntent always fetches, and RefreshIntent
 * refetches only after an error. Products without an id are dropped, and any outcome with nothing
 * to show hides the section. Each visibility change is also sent as an UpdateVisibilityIntent for
 * SectionType.NewArrival.
 */
package com.mobile.app.business.catalog.newhome.sections.newarrival

import androidx.lifecycle.MutableLiveData
import com.melvovan.classes.STATUS
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.catalog.newhome.IHomeService
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.intent.FetchDataIntent
import com.mobile.app.business.catalog.newhome.intent.HomeIntent
import com.mobile.app.business.catalog.newhome.intent.RefreshIntent
import com.mobile.app.business.catalog.newhome.intent.UpdateVisibilityIntent
import com.mobile.app.business.catalog.newhome.model.NewProductWrapper
import com.mobile.app.business.catalog.newhome.model.RecommendationModel
import com.mobile.app.business.catalog.newhome.sections.SectionViewModel
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.extensions.update
import com.mobile.app.util.schedulers

class NewArrivalViewModel(private val homeService: IHomeService) : SectionViewModel() {

    val newArrivalsData: MutableLiveData<NewArrivalViewState> =
        MutableLiveData<NewArrivalViewState>().apply {
            value = NewArrivalViewState()
        }


    /**
     * Only ERROR changes what refresh does; a null or empty response leaves this field as the
     * previous fetch set it.
     */
    private var currentState: STATUS = STATUS.EMPTY

    /**
     * Any other intent type is ignored.
     */
    override fun processIntent(homeIntent: HomeIntent) {
        if (homeIntent is FetchDataIntent) {
            fetchNewArrivals()
        } else if (homeIntent is RefreshIntent) {
            refresh()
        }
    }

    private fun refresh() {
        if (currentState == STATUS.ERROR) {
            fetchNewArrivals()
        }
    }

    private fun fetchNewArrivals() {
        homeService.getNewArrivals(10)
                .compose(schedulers())
                .subscribe(
                        { newArrivals ->
                            onNewArrivalsFetchSuccess(newArrivals)
                        },
                        { t -> onNewArrivalsFetchError(t) }
                ).let {
                    compositeDisposable.add(it)
                }

    }


    /**
     * A null list and an empty list both hide the section; timing here passes the current time,
     * while the error path passes the default 0.
     */
    private fun onNewArrivalsFetchSuccess(newArrivals: List<RecommendationModel>?) {
        if (newArrivals.isNullOrEmpty()) {
            setFailedState()
        } else {
            convertProducts(newArrivals)
        }
        trackNewArrivalAPIEnd(System.currentTimeMillis())
    }

    private fun onNewArrivalsFetchError(throwable: Throwable) {
        trackNewArrivalAPIEnd()
        currentState = STATUS.ERROR
        setFailedState()
        AnalyticsUtil.getInstance().logEvent("Failed to get the NewArrivals : ${throwable.message}")
    }

    /**
     * Models with a null id are dropped before wrapping. For example, 4 models with 1 null id give
     * 3 products, a visible state without skeleton, and SUCCESS; if every id is null, the result
     * is EMPTY and the section is hidden.
     */
    private fun convertProducts(newArrivals: List<RecommendationModel>) {
        val products = newArrivals.filter {
           it.id != null
        }.map {
            NewProductWrapper(it)
        }

        currentState = STATUS.SUCCESS
        // currentState ends up holding the value of this if-expression, whatever was assigned just
        // above.
        currentState = if (products.isEmpty()) {
            setFailedState()
            STATUS.EMPTY
        } else {
            newArrivalsData.update {
                copy(
                        isVisible = true,
                        showSkeleton = false,
                        newArrivalsList = products
                )
            }
            updateVisibility(true)
            STATUS.SUCCESS
        }
    }

    /**
     * Only visibility changes here, so the skeleton flag and any earlier list remain in the state.
     */
    private fun setFailedState() {
        newArrivalsData.update {
            copy(isVisible = false)
        }
        updateVisibility(false)
    }

    private fun updateVisibility(isVisible: Boolean) {
        sendIntent(UpdateVisibilityIntent(SectionType.NewArrival, isVisible))
    }

    private fun trackNewArrivalAPIEnd(endTime: Long = 0) {
        OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.HomePageLoadData, endTime, OptimizeEventManager.TrackAPI.HomePage_Recommend_V2_NewProducts)
    }

}
