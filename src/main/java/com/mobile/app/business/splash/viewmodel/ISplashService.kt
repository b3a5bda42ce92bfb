package com.mobile.app.business.splash.viewmodel

import com.melvovan.api.catalog.v3.models.regional.RegionalResponse
import com.melvovan.api.config.models.domains.RegionalDomains

import io.reactivex.Observable

/**
 * Abstraction over the splash network calls, so SplashViewModel can be given any implementation.
 */
interface ISplashService {
    /**
     * Get regional domains for the given country code
     */
    fun getRegionDomains(countryCode: String): Observable<RegionalDomains>

    /**
     * Get regional country, currency and language info
     */
    fun getRegionInfo(): Observable<RegionalResponse>
}
