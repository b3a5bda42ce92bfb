/*
 * Implements IHealthTopicsService by forwarding to the bffApi health topics landing call. It
 * subscribes on the RxJava io scheduler, so the request runs off the subscriber's thread.
 */
package com.melvovan.refactor.business.myaccountv3.model

import com.mobile.app.business.catalog.healthtopics.model.HealthTopicsLandingResponse
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class HealthTopicsService(private val apiService: ApiService) : IHealthTopicsService {

    override fun getHealthTopics(): Observable<HealthTopicsLandingResponse> {
        return apiService.bffApi.getHealthTopicsLanding().subscribeOn(Schedulers.io())
    }

}
