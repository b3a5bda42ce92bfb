/*
 * Builds on CustomsV1Handler: an update first copies countryCode into a blank PassportCountryCode
 * when the map is mutable, and the display data carries only the joined name.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import io.reactivex.Observable
import retrofit2.Response

class RussiaPostHandler : CustomsV1Handler() {

    override fun updateCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        if (customsData["PassportCountryCode"].isNullOrBlank()) {
            // Changes the caller's map in place; a read-only map is sent as it is.
            if (customsData is MutableMap) {
                @Suppress("UNCHECKED_CAST")
                (customsData as MutableMap<String, String?>)["PassportCountryCode"] = customsData["countryCode"]
            }
        }
        return super.updateCustomsData(customsRequest, customsData)
    }

    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData? {
        return if (customsData.isEmpty()) {
            null
        } else {
            customsData["IdentificationType"]
            // Name parts are joined with single spaces and empty ones are dropped, e.g. A, empty,
            // C gives "A C".
            CustomsViewData(
                    listOf(customsData["FirstName"], customsData["PatronymicName"], customsData["LastName"]).filterNot { it.isNullOrEmpty() }.joinToString(" ")
            )
        }
    }
}
