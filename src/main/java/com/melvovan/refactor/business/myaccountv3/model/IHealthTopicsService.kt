/*
 * Contract for fetching the health topics landing data as an Observable, implemented by
 * HealthTopicsService.
 */
package com.melvovan.refactor.business.myaccountv3.model

import com.mobile.app.business.catalog.healthtopics.model.HealthTopicsLandingResponse

import io.reactivex.Observable

interface IHealthTopicsService{
    fun getHealthTopics(): Observable<HealthTopicsLandingResponse>
}
