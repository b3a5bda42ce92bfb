/*
 * Loads the home page recommendations and publishes them as RecommendationViewState through
 * recommendationsData, which starts with a default state. A FetchDataIntent always starts a
 * request. A RefreshIntent retries only after an error. Each outcome also sends an
 * UpdateVisibilityIntent for the Recommendation section and ends an OptimizeEventManager timing.
 */
package com.mobile.app.business.catalog.newhome.sections.recommendation

import androidx.lifecycle.MutableLiveData
import com.melvovan.classes.STATUS
import com.melvovan.models.Recommendations
import com.mobile.app.business.catalog.newhome.IHomeService
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.intent.FetchDataIntent
import com.mobile.app.business.catalog.newhome.intent.HomeIntent
import com.mobile.app.business.catalog.newhome.intent.RefreshIntent
import com.mobile.app.business.catalog.newhome.intent.UpdateVisibilityIntent
import com.mobile.app.business.catalog.newhome.sections.SectionViewModel
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.extensions.update
import com.mobile.app.util.schedulers

class RecommendationViewModel(private val homeService: IHomeService): SectionViewModel() {
    val recommendationsData = MutableLiveData<RecommendationViewState>().apply { value = RecommendationViewState() }
    /**
     * Starts as EMPTY, so a refresh before any fetch does nothing; only ERROR lets refresh fetch
     * again.
     */
    private var currentState = STATUS.EMPTY

    override fun processIntent(homeIntent: HomeIntent) {
        when (homeIntent) {
            is FetchDataIntent -> fetchRecommendations()
            is RefreshIntent -> refresh()
            else -> {}
        }
    }

    private fun refresh() {
        if (currentState == STATUS.ERROR) {
            fetchRecommendations()
        }
    }

    private fun fetchRecommendations() {
        // Asks homeService for 10 recommendations. Each FetchDataIntent adds one more subscription
        // to compositeDisposable.
        compositeDisposable.add(homeService.getRecommendations(10).compose(schedulers()).subscribe(
                { this.onFetchRecommendationsSuccess(it) },
                { this.onFetchRecommendationsError(it) }
        ))
    }

    private fun onFetchRecommendationsSuccess(recommendations: Recommendations) {
        trackRecommondationPersonalizeAPIEnd()

        // A null or empty product list sends visibility false and sets EMPTY. Otherwise null
        // entries are dropped, the rest are published with the second flag false, and the state
        // becomes SUCCESS.
        currentState = if (recommendations.products.isNullOrEmpty()) {
            recommendationsData.update { copy(false) }
            updateVisibility(false)
            STATUS.EMPTY
        } else {
            recommendationsData.update { copy(true, false, recommendations.products.filterNotNull().toMutableList<NewHomeProductInterface>()) }
            updateVisibility(true)
            STATUS.SUCCESS
        }
    }

    private fun onFetchRecommendationsError(throwable: Throwable){
        updateVisibility(false)
        // Timing ends with the current clock time here but with 0 on success.
        currentState = STATUS.ERROR
        recommendationsData.update { copy(false) }
        trackRecommondationPersonalizeAPIEnd(System.currentTimeMillis())

    }

    private fun updateVisibility(isVisible: Boolean) {
        sendIntent(UpdateVisibilityIntent(SectionType.Recommendation, isVisible))
    }

    private fun trackRecommondationPersonalizeAPIEnd(time: Long = 0) {
        OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.HomePageLoadData, time, OptimizeEventManager.TrackAPI.HomePage_Recommend_Personalize)
    }
}
