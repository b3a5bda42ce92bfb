/*
 * Loads explore data through IExploreService and publishes each outcome to exploreLiveData as a
 * ViewData. A success carries the bean; an error carries the throwable and the explore endpoint
 * URL. Subscriptions are held in a CompositeDisposable that is cleared when the ViewModel is
 * destroyed.
 */
package com.mobile.app.business.explore.viewmodel

import androidx.lifecycle.MutableLiveData

import com.melvovan.classes.Paths
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.base.ViewData
import com.mobile.app.business.explore.model.IExploreService
import com.mobile.app.business.explore.model.data.ExploreDataBean

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ExploreTabViewModel(val exploreService: IExploreService) : LifecycleViewModel() {
    val exploreLiveData = MutableLiveData<ViewData<ExploreDataBean, Throwable>>()
    private val disposables = CompositeDisposable()

    /**
     * Each call adds a new subscription; postValue lets results arrive from any thread.
     */
    fun getExplore() {
        disposables.add(exploreService.getExploreData()
            .subscribe(Consumer {  // success
                exploreLiveData.postValue(ViewData(ViewData.Status.SUCCESS, it))
            }, Consumer {  // error
                exploreLiveData.postValue(
                    ViewData(
                        ViewData.Status.ERROR,
                        errorBody = it,
                        httpInfo = ViewData.HttpInfo(
                            "${Paths.getDomainSecureCatalogV3ApiUrl()}catalog/explore",
                            false
                        )
                    )
                )
            }))
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes pending requests so nothing is posted after teardown; the LiveData
        // value is then reset to null.
        disposables.clear()
        exploreLiveData.value = null
    }
}
