/*
 * Fetches splash-time regional data from the catalog API held by the injected ApiService, and
 * moves each request's subscription onto the RxJava IO scheduler.
 */
package com.mobile.app.business.splash.viewmodel

import com.melvovan.api.catalog.v3.models.regional.RegionalResponse
import com.melvovan.api.config.models.domains.RegionalDomains
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * No observeOn follows, so subscribers get results and errors on an IO thread and must not touch
 * views directly.
 */
class SplashService constructor(private val apiService: ApiService) : ISplashService {

    /**
     * Get regional domains
     */
    override fun getRegionDomains(countryCode: String): Observable<RegionalDomains> =
        apiService.catalogV3Api.getRegionalDomains(countryCode)
            .subscribeOn(Schedulers.io())

    /**
     * Get regional country, currency, language
     */
    override fun getRegionInfo(): Observable<RegionalResponse> =
        apiService.catalogV3Api.getCountryCurrencyLanguage()
            .subscribeOn(Schedulers.io())
}
