/*
 * Open class built on CustomsV1Handler that tags outgoing maps with Version 1, shows the name,
 * passport number and passport country as passport data, and logs each converted record at debug
 * level.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import io.reactivex.Observable
import retrofit2.Response
import timber.log.Timber

open class SeberHandler : CustomsV1Handler() {
    /**
     * Create always sets Version to 1 and overwrites any existing value, but only when the map is
     * mutable; a read-only map is passed on without it.
     */
    override fun createCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        (customsData as? MutableMap)?.put("Version", "1")
        return super.createCustomsData(customsRequest, customsData)
    }

    override fun updateCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        // Update keeps a Version the caller set and fills in 1 only when the value is missing or
        // blank.
        if (customsData["Version"].isNullOrBlank()) {
            (customsData as? MutableMap)?.put("Version", "1")
        }
        return super.updateCustomsData(customsRequest, customsData)
    }

    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData? {
        Timber.d(customsData.toString())
        return if (customsData.isEmpty()) {
            null
        } else {
            CustomsViewData(
                    listOf(customsData["FirstName"], customsData["PatronymicName"], customsData["LastName"]).filterNot { it.isNullOrEmpty() }.joinToString(" "),
                    customsData["PassportNumber"],
                    customsData["PassportCountryCode"],
                    CustomsViewData.Type.PASSPORT
            )
        }
    }
}
