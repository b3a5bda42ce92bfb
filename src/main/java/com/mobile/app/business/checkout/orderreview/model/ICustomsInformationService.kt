/*
 * Declares a single customs information lookup, keyed by shipping service name and country code
 * and returned as an Observable.
 */
package com.mobile.app.business.checkout.orderreview.model

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsInformationResponse

import io.reactivex.Observable

interface ICustomsInformationService {
    fun getCustomsInformation(serviceName: String, countryCode: String): Observable<CustomsInformationResponse>
}
