/*
 * Requests the favourite list from IHomeService for the My List section and publishes each step as
 * a MyListViewState through myListData. A FetchDataIntent shows the skeleton and subscribes. The
 * success and error handlers replace the state, report section visibility back with an
 * UpdateVisibilityIntent and end a load-timing measurement. A RefreshIntent only refetches after a
 * failed load.
 */
package com.mobile.app.business.catalog.newhome.sections.mylist

import androidx.lifecycle.MutableLiveData
import com.melvovan.classes.STATUS
import com.mobile.app.business.catalog.newhome.IHomeService
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.intent.FetchDataIntent
import com.mobile.app.business.catalog.newhome.intent.HomeIntent
import com.mobile.app.business.catalog.newhome.intent.RefreshIntent
import com.mobile.app.business.catalog.newhome.intent.UpdateVisibilityIntent
import com.mobile.app.business.catalog.newhome.model.MyListModel
import com.mobile.app.business.catalog.newhome.sections.SectionViewModel
import com.mobile.app.business.wishlist.model.UgcFavoriteItems
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.extensions.update
import com.mobile.app.util.schedulers

class MyListViewModel(private val homeService: IHomeService) : SectionViewModel() {

    val myListData: MutableLiveData<MyListViewState> = MutableLiveData()
    /**
     * Records the last load outcome; only ERROR makes refresh fetch again.
     */
    private var currentState = STATUS.EMPTY

    init {
        // The starting state is visible, with the skeleton and no data.
        myListData.value = MyListViewState()
    }

    override fun processIntent(homeIntent: HomeIntent) {
        // Any other intent type is ignored.
        when (homeIntent) {
            is FetchDataIntent -> fetchMyListData()
            is RefreshIntent -> refresh()
        }

    }

    private fun fetchMyListData() {
        myListData.update {
            it.copy(
                isVisible = true,
                showSkeleton = true
            )
        }
        compositeDisposable.add(
            homeService.getMyList(10).compose(schedulers()).subscribe(
                this::onFetchMyListDataSuccess,
                this::onFetchMyListDataError
            ))
    }

    private fun onFetchMyListDataSuccess(ugcFavoriteItems: UgcFavoriteItems?){
        // Each item, even a null one or one with null productInfo, becomes one MyListModel, so
        // five items always give five models.
        val myListData = ugcFavoriteItems?.items?.map { MyListModel(it?.productInfo) }
        // A null response or null item list skips every state change and leaves currentState as it
        // was, but the timing below still ends.
        myListData?.let {
            currentState = STATUS.SUCCESS
            if (it.isNotEmpty()) {
                this.myListData.update {
                    it.copy(
                        isVisible = true,
                        showSkeleton = false,
                        myListData = myListData
                    )
                }
                updateVisibility(true)
            } else {
                this.myListData.update {
                    it.copy(
                        isVisible = false,
                        showSkeleton = false
                    )
                }
                updateVisibility(false)
            }
        }
        // Success passes the current time, while the error path leaves endTime at its default of
        // zero.
        trackRecentItemsEnd(System.currentTimeMillis())
    }

    private fun onFetchMyListDataError(throwable: Throwable) {
        trackRecentItemsEnd()
        currentState = STATUS.ERROR
        myListData.update {
            it.copy(
                isVisible = false,
                showSkeleton = false
            )
        }
        updateVisibility(false)
    }

    private fun refresh() {
        // After SUCCESS, or while still EMPTY, a refresh does nothing, so a loaded list is not
        // requested twice.
        if (currentState == STATUS.ERROR) {
            fetchMyListData()
        }
    }

    private fun updateVisibility(isVisible: Boolean) {
        sendIntent(UpdateVisibilityIntent(SectionType.MyList, isVisible))
    }

    private fun trackRecentItemsEnd(endTime: Long = 0) {
        OptimizeEventManager.getInstance().trackEnd(
            OptimizeEventManager.TrackPage.HomePageLoadData,
            endTime,
            OptimizeEventManager.TrackAPI.HomePage_Favorite_Recent_Items
        )
    }
}
