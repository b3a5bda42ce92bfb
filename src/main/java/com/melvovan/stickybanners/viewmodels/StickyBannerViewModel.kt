/*
 * Loads sticky banners from the catalog repository, keeps only the ones that can be displayed,
 * saves them back and publishes either them or the error through stickyBannerLiveData. The request
 * subscribes on the io_thread scheduler and delivers on main_thread, so the LiveData value is set
 * on that thread. The subscription is held in disposable and disposed in onCleared.
 */
package com.melvovan.stickybanners.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvovan.api.catalog.v3.models.StickyBanner
import com.melvovan.catalog.repository.CatalogRepository
import com.melvovan.classes.STATUS

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class StickyBannerViewModel @Inject constructor(
        var catalogRepository: CatalogRepository,
        @Named("io_thread")var subscribeOnScheduler: Scheduler,
        @Named("main_thread")var observeOnScheduler: Scheduler) : ViewModel() {

    val stickyBannerLiveData = MutableLiveData<StickyBannerViewData>()

    var disposable: Disposable? = null



    fun fetchStickyBanners(){
        Timber.d("fetch sticky banners called")
        val observable = catalogRepository.getStickyBanners()
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
        disposable = observable.subscribe({onSuccess(it)}, { onError(it) })
    }

    private fun onSuccess(stickyBanners: List<StickyBanner>){
        // A banner is kept when its displayName is non-empty and its pageType is not -1. A null
        // pageInfo gives a null pageType, which is not -1, so such banners are kept.
        val validStickyBanners = stickyBanners.filter { !it.displayName.isNullOrEmpty() && it.pageInfo?.pageType != -1 }
        catalogRepository.saveStickyBanners(validStickyBanners)
        stickyBannerLiveData.value = StickyBannerViewData(status = STATUS.SUCCESS, data = validStickyBanners)
    }

    private fun onError(t: Throwable){
        // errorMessage is null when the throwable carries no message.
        stickyBannerLiveData.value = StickyBannerViewData(status = STATUS.ERROR, errorMessage = t.getLocalizedMessage())
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    fun updateBanners(banners: List<StickyBanner>){
        catalogRepository.updateStickyBanners(banners)
    }
}
