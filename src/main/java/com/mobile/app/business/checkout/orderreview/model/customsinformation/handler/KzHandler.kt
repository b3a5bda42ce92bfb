/*
 * Extends CustomsV1Handler by filling a blank passport country code before an update is delegated.
 * It also builds view data from name parts, ID and passport fields.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import io.reactivex.Observable
import retrofit2.Response

class KzHandler : CustomsV1Handler() {
    override fun updateCustomsData(
        customsRequest: CustomsRequestInfo,
        customsData: Map<String, String>
    ): Observable<Response<Void>> {
        // The safe cast makes this a no-op for a map that is not mutable. Otherwise the caller's
        // map gets "PassportCountryCode" copied from "countryCode", for example "KZ" when only the
        // country is set.
        if (customsData["PassportCountryCode"].isNullOrBlank()) {
            (customsData as? MutableMap<String, String?>)?.put("PassportCountryCode", customsData["countryCode"])
        }
        return super.updateCustomsData(customsRequest, customsData)
    }

    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData? {
        return if (customsData.isEmpty()) {
            null
        } else {
            val typeStr = customsData["idValidationType"]
            val id = customsData["IndividualIDNumber"]
            val passportNumber = customsData["PassportNumber"]
            // The parts present are joined with single spaces.
            val name = listOf(customsData["FirstName"], customsData["PatronymicName"], customsData["LastName"]).filterNot { it.isNullOrEmpty() }.joinToString(" ")
            // With no "idValidationType" the ID value stays null and getId is not called.
            val idValue = typeStr?.let { getId(it, id.orEmpty(), passportNumber.orEmpty()) }
            val passportCountry = customsData["PassportCountryCode"]
            val type = getType(typeStr)
            CustomsViewData(name, idValue, passportCountry, type)
        }
    }
}
