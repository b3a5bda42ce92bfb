/*
 * Fetches customer locales and country code through the API service and publishes them as
 * LiveData; each request's subscription is held in a composite disposable that onCleared clears.
 */
package com.melvovan.activities.myaccount.myinfo.landing

import androidx.lifecycle.MutableLiveData

import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.catalog.newhome.model.CustomerLocalesAndCountryCodeModel
import com.mobile.app.networkbase.ApiService
import com.mobile.app.util.schedulers

import io.reactivex.disposables.CompositeDisposable

import com.melvovan.util.AnalyticsUtil

class MyInfoViewModel(private val apiService: ApiService) : LifecycleViewModel() {

    val customerLocalesData: MutableLiveData<CustomerLocalesAndCountryCodeModel> = MutableLiveData()

    var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    fun getCustomerLocales() {
        compositeDisposable?.add(apiService.customerApi.getCustomerLocalesAndCountryCode()
                .compose(schedulers())
                .subscribe({ customerLocalesData.postValue(it) },
                        { AnalyticsUtil.getInstance().logException(it) }))
    }

    override fun onCleared() {
        compositeDisposable?.clear()
        super.onCleared()
    }
}
