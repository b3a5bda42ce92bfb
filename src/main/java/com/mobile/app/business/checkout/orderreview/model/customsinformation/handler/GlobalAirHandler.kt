/*
 * Reuses the V1 customs endpoints but tags outgoing data with a Version entry and reads names
 * split into parts. Writes modify the caller's map in place before delegating to CustomsV1Handler.
 * Conversion always reports a passport.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import io.reactivex.Observable
import retrofit2.Response
import timber.log.Timber

open class GlobalAirHandler : CustomsV1Handler() {

    override fun createCustomsData(
        customsRequest: CustomsRequestInfo,
        customsData: Map<String, String>
    ): Observable<Response<Void>> {
        (customsData as? MutableMap)?.put("Version", "1")
        return super.createCustomsData(customsRequest, customsData)
    }

    override fun updateCustomsData(
        customsRequest: CustomsRequestInfo,
        customsData: Map<String, String>
    ): Observable<Response<Void>> {
        val version = customsData as? MutableMap
        // Only a missing or blank Version is filled in; for example "2" is kept, while "" becomes
        // "1".
        if (customsData["Version"].isNullOrBlank() && version != null)
            version["Version"] = "1"
        return super.updateCustomsData(customsRequest, customsData)
    }

    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData? {
        Timber.d("$customsData")
        return if (customsData.isNotEmpty()) {
            val passport = customsData["PassportNumber"]
            // Empty parts are dropped before joining. For example, FirstName "Ivan" and LastName
            // "Petrov" with no patronymic give "Ivan Petrov", and no parts at all give an empty
            // string.
            val fullName = listOf(customsData["FirstName"], customsData["PatronymicName"], customsData["LastName"]).filterNot { it.isNullOrEmpty() }.joinToString(" ")
            CustomsViewData(
                fullName,
                passport,
                customsData["PassportCountryCode"],
                CustomsViewData.Type.PASSPORT
            )
        } else {
            null
        }

    }
}
