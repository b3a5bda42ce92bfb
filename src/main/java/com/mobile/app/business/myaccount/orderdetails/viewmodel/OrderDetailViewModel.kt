/*
 * Loads an order's details, cancels an order, and creates return labels for normal and delayed
 * orders through the my-account v2 API. Each result goes to its own LiveData. Every request runs
 * on the IO scheduler and delivers on the main thread, so results can be assigned through
 * LiveData's value setter, which must be called on the main thread. Each result is wrapped in
 * ViewData: SUCCESS with the response body, or ERROR with the throwable and an HttpInfo naming the
 * endpoint. The calls share no state, so they may be made in any order.
 */
package com.mobile.app.business.myaccount.orderdetails.viewmodel

import androidx.lifecycle.MutableLiveData

import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.Paths
import com.melvovan.models.ErrorJsonModel
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.base.ViewData
import com.mobile.app.business.myaccount.orderdetails.model.DelayedOrderRequest
import com.mobile.app.business.myaccount.orderdetails.model.OrderDetailModel
import com.mobile.app.business.myaccount.orderdetails.model.RMAForDelayedOrder
import com.mobile.app.business.myaccount.orderdetails.model.RmaInfo
import com.mobile.app.networkbase.ApiService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Every request goes through the myAccountV2Api of the ApiService passed in, with the account's
 * authorization header.
 */
class OrderDetailViewModel(val apiService: ApiService) : LifecycleViewModel() {

    /**
     * Each stream keeps only the last ViewData set, so a repeated call replaces the earlier status
     * for its observers, and a call never notifies the other streams.
     */
    val detailLiveData = MutableLiveData<ViewData<OrderDetailModel, Throwable>>()
    val cancelLiveData = MutableLiveData<ViewData<ErrorJsonModel, Throwable>>()
    val rmaLiveData = MutableLiveData<ViewData<RmaInfo, Throwable>>()
    val delayedOrderLiveData = MutableLiveData<ViewData<RMAForDelayedOrder, Throwable>>()
    /**
     * Holds the order-detail request, disposed in onCleared. Cancel and return requests are not
     * held, so they finish even when the screen is left.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The order number is sent unchanged, even when null, and the subscription is added to the
     * container so onCleared stops its delivery.
     */
    fun getOrderDetail(orderNumber: String?) {
        compositeDisposable.add(apiService
            .myAccountV2Api
            .getOrderDetail(MelvoVanAccountManager.getAuthorizationHeader(), orderNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                detailLiveData.value =
                    ViewData<OrderDetailModel, Throwable>(ViewData.Status.SUCCESS, it)
            }, {
                // On failure, the HttpInfo records the endpoint as the secure my-account base URL
                // with a fixed suffix appended.
                detailLiveData.value = ViewData<OrderDetailModel, Throwable>(
                    ViewData.Status.ERROR,
                    errorBody = it,
                    httpInfo = ViewData.HttpInfo(Paths.getDomainSecureMyAccountApiUrl() + "myacc/god", false)
                )
            }
            )
        )
    }

    /**
     * All three arguments are nullable and are forwarded to the API unchanged.
     */
    fun cancelOrder(orderNumber: String?, cancelReasonCode: Int?, otherReason: String?) {
            apiService.myAccountV2Api.cancelOrder(
                MelvoVanAccountManager.getAuthorizationHeader(), orderNumber, cancelReasonCode, otherReason
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Even on success the body is an ErrorJsonModel, so observers read the
                    // server's reply from that model.
                    cancelLiveData.value =
                            ViewData<ErrorJsonModel, Throwable>(ViewData.Status.SUCCESS, it)
                }, {
                    cancelLiveData.value = ViewData<ErrorJsonModel, Throwable>(
                            ViewData.Status.ERROR,
                            errorBody = it,
                            httpInfo = ViewData.HttpInfo(Paths.getDomainSecureMyAccountApiUrl() + "myacc/uco", false)
                    )
                })
    }

    /**
     * Requests a return label for the given id and publishes the RmaInfo or the failure to
     * rmaLiveData.
     */
    fun createRMA(rmaId: String?) {
            apiService.myAccountV2Api.createRmaLabel(MelvoVanAccountManager.getAuthorizationHeader(), rmaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    rmaLiveData.value =
                            ViewData<RmaInfo, Throwable>(ViewData.Status.SUCCESS, it)
                }, {
                    // The recorded URL holds the literal text {rmaId}, not the id passed in.
                    rmaLiveData.value = ViewData<RmaInfo, Throwable>(
                        ViewData.Status.ERROR,
                        errorBody = it,
                        httpInfo = ViewData.HttpInfo(Paths.getDomainSecureMyAccountApiUrl() + "myacc/gsl/{rmaId}", false)
                    )
                })
    }

    /**
     * Sends the whole request object as the body, and the outcome goes only to
     * delayedOrderLiveData.
     */
    fun createRmaDelayedOrder(request: DelayedOrderRequest) {
            apiService.myAccountV2Api.createRmaForDelayedOrder(MelvoVanAccountManager.getAuthorizationHeader(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    delayedOrderLiveData.value =
                        ViewData<RMAForDelayedOrder, Throwable>(ViewData.Status.SUCCESS, it)
                }, {
                    // Records the same URL text that createRMA uses.
                    delayedOrderLiveData.value = ViewData<RMAForDelayedOrder, Throwable>(
                        ViewData.Status.ERROR,
                        errorBody = it,
                        httpInfo = ViewData.HttpInfo(Paths.getDomainSecureMyAccountApiUrl() + "myacc/gsl/{rmaId}", false)
                    )
                })
    }

    override fun onCleared() {
        // clear disposes the current subscriptions but leaves the container usable, unlike
        // dispose.
        compositeDisposable.clear()
        super.onCleared()
    }

}
