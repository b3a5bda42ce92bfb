/*
 * Loads one page of order history on an IO thread and publishes the result on the main thread as a
 * success or error ViewData. Each request is tracked in a disposable container that is cleared
 * with the ViewModel.
 */
package com.mobile.app.business.myaccount.orderhistory.viewmodel

import androidx.lifecycle.MutableLiveData

import com.melvovan.classes.Paths
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.base.ViewData
import com.mobile.app.business.myaccount.orderhistory.model.OrderHistoryList
import com.mobile.app.networkbase.ApiService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OrderHistoryViewModel(val apiService: ApiService) : LifecycleViewModel() {
    val historyLiveData = MutableLiveData<ViewData<OrderHistoryList, Throwable>>()
    private val compositeDisposable = CompositeDisposable()

    fun getOrderHistory(accessToken: String?, pageNumber: Int, pageSize: Int, statusType: Int) {
        // Each call adds a new subscription without cancelling earlier ones, so overlapping page
        // requests may complete in any order.
        compositeDisposable.add(apiService.myAccountV2Api.getOrderHistoryList(accessToken, pageNumber, pageSize, statusType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    historyLiveData.value = ViewData(status = ViewData.Status.SUCCESS, data = it)
                }, {
                    // Failures still set a value so observers are notified, and the throwable is
                    // passed on as errorBody.
                    historyLiveData.value = ViewData(status = ViewData.Status.ERROR,
                            errorBody = it,
                            httpInfo = ViewData.HttpInfo(Paths.getDomainSecureCatalogV3ApiUrl() + "catalog/explore", false))
                }))
    }

    override fun onCleared() {
        // Disposing pending requests here stops callbacks from writing to the LiveData after the
        // ViewModel is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
