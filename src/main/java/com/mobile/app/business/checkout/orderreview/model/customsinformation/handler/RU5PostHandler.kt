/*
 * Builds on CustomsV1Handler: before an update it fills a blank PassportCountryCode from
 * countryCode, and it shows the name, passport number and passport country as passport data.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import io.reactivex.Observable
import retrofit2.Response

class RU5PostHandler : CustomsV1Handler() {

    override fun updateCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        if (customsData["PassportCountryCode"].isNullOrBlank()) {
            // Only a map that passes the MutableMap check is changed, and it is changed in place,
            // so the caller sees the new key. Any other map goes to the superclass unchanged, and
            // a missing countryCode stores null.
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
            // A missing name part is left out of the joined name.
            CustomsViewData(
                    listOf(customsData["FirstName"], customsData["PatronymicName"], customsData["LastName"]).filterNot { it.isNullOrEmpty() }.joinToString(" "),
                    customsData["PassportNumber"],
                    customsData["PassportCountryCode"],
                    CustomsViewData.Type.PASSPORT
            )
        }
    }
}
