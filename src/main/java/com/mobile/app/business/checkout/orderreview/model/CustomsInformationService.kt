/*
 * Fetches customs information for a shipping service name and country code by delegating to
 * ApiService's customsInformationApi property and returning its Observable as is.
 */
package com.mobile.app.business.checkout.orderreview.model

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsInformationResponse
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable

open class CustomsInformationService(val apiService: ApiService): ICustomsInformationService {
    override fun getCustomsInformation(serviceName: String, countryCode: String): Observable<CustomsInformationResponse> {
        return apiService.customsInformationApi.getCustomsInformation(serviceName, countryCode)
    }

}
