/*
 * Starts the two splash requests through an ISplashService and publishes each outcome as a
 * ViewData in its own LiveData: SUCCESS with the body, or ERROR with the throwable and an HttpInfo
 * naming the endpoint. Every subscription goes into one CompositeDisposable, which onCleared
 * clears so pending callbacks stop once the ViewModel is cleared. Error values carry null data, so
 * observers must check status before reading data.
 */
package com.mobile.app.business.splash.viewmodel

import androidx.lifecycle.MutableLiveData

import com.melvovan.api.catalog.v3.models.regional.RegionalResponse
import com.melvovan.api.config.models.domains.RegionalDomains
import com.melvovan.classes.PreferenceManager
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.base.ViewData

import io.reactivex.disposables.CompositeDisposable

class SplashViewModel constructor(val splashService: ISplashService) : LifecycleViewModel() {

    /**
     * Holds nothing until the first getRegionInfo call finishes, and each call posts again; if two
     * posts land before the main thread runs, observers see only the later value.
     */
    val regionInfoLiveData: MutableLiveData<ViewData<RegionalResponse, Throwable>> = MutableLiveData()
    val domainsLiveData: MutableLiveData<ViewData<RegionalDomains, Throwable>> = MutableLiveData()

    private val disposables = CompositeDisposable()

    /**
     * Get regional domains by country
     */
    fun getRegionDomians(countryCode: String) {
        // postValue is used instead of setValue because SplashService delivers on an IO thread,
        // and setValue throws when called off the main thread.
        val subscription = splashService.getRegionDomains(countryCode).subscribe({ domainsLiveData
                                                                      .postValue(ViewData(
                                                                          ViewData.Status.SUCCESS,
                                                                          it)) }, {
                                                                  // The URL is plain concatenation, so
                                                                  // catalogV3ApiDomain must end with a separator for
                                                                  // the recorded path to be well formed.
                                                                  domainsLiveData.postValue(ViewData(ViewData.Status.ERROR,
                                                                                                     null,
                                                                                                     it,
                                                                                                     ViewData.HttpInfo(PreferenceManager.getInstance().catalogV3ApiDomain + "domains/regionCode", false)))
                                                              })
        disposables.add(subscription)
    }

    /**
     * Get regional country, currency and language info
     */
    fun getRegionInfo() {
        val subscription = splashService.getRegionInfo().subscribe({ regionInfoLiveData
                                                        .postValue(ViewData(
                                                            ViewData.Status.SUCCESS,
                                                            it))
                                                }, {
                                                    regionInfoLiveData.postValue(ViewData(ViewData.Status.ERROR,
                                                                                          null,
                                                                                          it,
                                                                                          ViewData.HttpInfo(PreferenceManager.getInstance().catalogV3ApiDomain + "ccl", false)))
                                                })
        disposables.add(subscription)
    }

    override fun onCleared() {
        // clear disposes pending requests but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }
}
