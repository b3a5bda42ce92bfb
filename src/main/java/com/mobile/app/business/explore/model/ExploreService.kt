/*
 * Supplies explore data by delegating to the catalog API of the injected ApiService.
 */
package com.mobile.app.business.explore.model

import com.mobile.app.business.explore.model.data.ExploreDataBean
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ExploreService(private val apiService: ApiService) : IExploreService {

    /**
     * The request runs on the IO scheduler when subscribed; no observeOn is applied, so callers
     * pick the thread results arrive on.
     */
    override fun getExploreData(): Observable<ExploreDataBean> = apiService.catalogV3Api.getExploreData()
            .subscribeOn(Schedulers.io())
}
