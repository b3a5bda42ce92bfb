/*
 * Fetches health-topics landing data from the injected service and exposes the result to observers
 * through a LiveData field.
 */
package com.mobile.app.business.catalog.healthtopics.viewmodel

import androidx.lifecycle.MutableLiveData

import com.melvovan.refactor.business.myaccountv3.model.IHealthTopicsService
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.catalog.healthtopics.model.HealthTopicsLandingResponse

open class HealthTopicsViewModel(val healthTopicsService: IHealthTopicsService) : LifecycleViewModel() {
    var getHealthTopicsLandingResult = MutableLiveData<HealthTopicsLandingResponse?>()

    /**
     * Each call makes a new subscription. Success posts the response and any error posts null, so
     * observers must read null as a failed load.
     */
    fun getHealthTopics() {
        healthTopicsService
                .getHealthTopics()
                .subscribe({ response -> getHealthTopicsLandingResult.postValue(response)}, { error -> getHealthTopicsLandingResult.postValue(null) })
    }
}
