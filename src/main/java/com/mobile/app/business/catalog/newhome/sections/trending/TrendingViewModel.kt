/*
 * Loads trending products from IHomeService and publishes them as TrendingViewState through
 * trendingData. FetchDataIntent requests either the global list or the list for countryCode, and
 * RefreshIntent refetches only after an error. On success, the global or country products are
 * chosen by the current countryCode, products with a null id are dropped, and the rest are wrapped
 * for display; an empty result hides the section. currentState records the last outcome, which
 * gates refresh, and every visibility change is also sent out as an UpdateVisibilityIntent.
 */
package com.mobile.app.business.catalog.newhome.sections.trending

import androidx.lifecycle.MutableLiveData
import com.melvovan.classes.PreferenceManager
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
import com.mobile.app.business.catalog.newhome.model.TrendingV2Model
import com.mobile.app.business.catalog.newhome.sections.SectionViewModel
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.extensions.update
import com.mobile.app.util.schedulers

class TrendingViewModel(private val homeService: IHomeService) : SectionViewModel() {

    companion object {
        // Number of products to request to server
        private const val NUMBER_PER_REQUEST = 10
    }

    /**
     * It starts with a default state, so the first observer gets a value immediately.
     */
    val trendingData = MutableLiveData<TrendingViewState>().apply { value = TrendingViewState() }
    /**
     * Only ERROR lets refresh refetch; convertProducts sets SUCCESS or EMPTY, and
     * onFetchTrendingError sets ERROR.
     */
    private var currentState = STATUS.EMPTY
    /**
     * It is read from preferences once at construction; afterwards only the view's area switcher
     * changes it.
     */
    var countryCode: String? = PreferenceManager.getInstance().getStringValue("countryCode")

    override fun processIntent(intent: HomeIntent) {
        when (intent) {
            is FetchDataIntent -> {
                // Null and empty both mean global, which sends a null country code.
                if (countryCode.isNullOrEmpty()) {
                    fetchTrendingV2()
                } else {
                    fetchTrendingV2(countryCode)
                }
            }
            is RefreshIntent -> refresh()
            else -> return
        }
    }
    private fun refresh() {
        // Don't refresh while it is loading and success
        if (currentState == STATUS.ERROR) {
            // takeIf turns an empty code into null, matching the global branch of FetchDataIntent.
            fetchTrendingV2(countryCode?.takeIf { it.isNotEmpty() })
        }
    }

    @Deprecated("Use fetchTrendingV2 method")
    private fun fetchTrending() {
        val observable = homeService.getTrending(NUMBER_PER_REQUEST)
            .compose(schedulers())
        // Each method reference resolves to the onFetchTrendingSuccess overload that matches the
        // element type of the observable.
        compositeDisposable.add(observable.subscribe(
            this::onFetchTrendingSuccess,
            this::onFetchTrendingError
        ))
    }

    private fun fetchTrendingV2(countryCode: String? = null) {
        val observable = homeService.getTrendingV2(countryCode, NUMBER_PER_REQUEST)
            .compose(schedulers())
        compositeDisposable.add(observable.subscribe(
            this::onFetchTrendingSuccess,
            this::onFetchTrendingError
        ))
    }

    private fun onFetchTrendingSuccess(trending: TrendingV2Model) {
        // countryCode is read when the response arrives, not when the request was sent.
        val products = if (countryCode.isNullOrEmpty()) {
            trending.globalProducts
        } else {
            trending.countryProducts
        }
        if (products.isNullOrEmpty()) {
            setFailedState()
        } else {
            // If every product has a null id, convertProducts gets an empty list and hides the
            // section.
            convertProducts(products.filter { it.id != null })
        }
        // This path records the real end time; the error path passes the default of 0.
        trackTrendingAPIEnd(System.currentTimeMillis())
    }

    private fun onFetchTrendingSuccess(trendingList: List<RecommendationModel>?) {
        if (trendingList.isNullOrEmpty()) {
            setFailedState()
        } else {
            convertProducts(trendingList.filter { it.id != null })
        }
    }

    private fun onFetchTrendingError(throwable: Throwable) {
        trackTrendingAPIEnd()
        // ERROR is set first so that a later RefreshIntent retries the request.
        currentState = STATUS.ERROR
        setFailedState()
        AnalyticsUtil.getInstance().logEvent("Failed to get the Trending : ${throwable.message}")
    }

    private fun convertProducts(trendingList: List<RecommendationModel>?) {
        // It is null only when the input is null; otherwise each model is wrapped one-to-one.
        val productsList = trendingList?.map { NewProductWrapper(it) }
        if (productsList.isNullOrEmpty()) {
            setFailedState()
            // EMPTY keeps refresh from retrying a request that did return an answer.
            currentState = STATUS.EMPTY
        } else {
            // copy keeps the other fields; visibility, the skeleton flag and the list change
            // together in one update.
            trendingData.update {
                it.copy(
                    isVisible = true,
                    showSkeleton = false,
                    trendingList = productsList
                )
            }
            updateVisibility(true)
            currentState = STATUS.SUCCESS
        }
    }

    private fun setFailedState() {
        // Only isVisible changes, and render ignores invisible states, so the old list and
        // skeleton flag stay stored.
        trendingData.update { it.copy(isVisible = false) }
        updateVisibility(false)
    }

    private fun updateVisibility(isVisible: Boolean) {
        // This notifies listeners outside this section through SectionViewModel's sendIntent,
        // tagged with the Trending section type.
        sendIntent(UpdateVisibilityIntent(SectionType.Trending, isVisible))
    }

    /**
     * Traces the trending API event.
     * @param endTime Represents the end time to mark the event as finished.
     */
    private fun trackTrendingAPIEnd(endTime: Long = 0) {
        // The event is closed with the given end time, which is 0 when the call relies on the
        // default.
        OptimizeEventManager.getInstance().trackEnd(
            OptimizeEventManager.TrackPage.HomePageLoadData, endTime,
            OptimizeEventManager.TrackAPI.HomePage_Recommend_V2_Trending
        )
    }
}
