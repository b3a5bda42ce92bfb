/*
 * Talks to the customs information API keyed by service name and country code, and turns its flat
 * string map into view data. Create and update both send a CustomsRequest, built from the country
 * code and the map, to the same update endpoint, so the two calls behave alike. Reads need both
 * keys. Conversion picks the ID card or passport number according to idValidationType, and getType
 * supplies the type.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import com.mobile.app.business.customsinfo.model.CustomsRequest
import com.mobile.app.networkbase.ApiService
import io.reactivex.Observable
import org.koin.java.KoinJavaComponent
import retrofit2.Response

open class CustomsV1Handler : ICustomsDataHandler {

    /**
     * Resolved from Koin when each instance is constructed, so Koin must already be started before
     * any handler is created.
     */
    val apiService: ApiService = KoinJavaComponent.get(ApiService::class.java)

    override fun createCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        return apiService.customsInformationApi.updateCustomsInformation(
            customsRequest.serviceName,
            CustomsRequest(
                customsRequest.countryCode,
                customsData
            )
        )
    }

    override fun updateCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        return apiService.customsInformationApi.updateCustomsInformation(
            customsRequest.serviceName,
            CustomsRequest(
                customsRequest.countryCode,
                customsData
            )
        )
    }

    override fun getCustomsData(customsRequest: CustomsRequestInfo): Observable<Map<String, String>> {
        // Both service name and country code must be non-empty; otherwise the stream fails at once
        // without a network call.
        return if (!customsRequest.serviceName.isNullOrEmpty() && !customsRequest.countryCode.isNullOrEmpty()) {
            // Emits only the customsData map of the response.
            apiService.customsInformationApi.getCustomsInformation(customsRequest.serviceName, customsRequest.countryCode)
                .flatMap { Observable.just(it.customsData) }
        } else {
            Observable.error(Exception("Invalid Parameter"))
        }
    }

    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData? {
        // An empty map gives null rather than view data with every field missing.
        return if (customsData.isNotEmpty()) {
            val type = customsData["idValidationType"]
            val id = customsData["IdCardNumber"]
            val passport = customsData["PassportNumber"]
            val fullName = customsData["FullName"]
            // The number is looked up only when idValidationType is present. For example, type
            // "passport" with PassportNumber "X1" gives "X1" and PASSPORT, while an unknown type
            // "visa" gives a null number but still type ID.
            CustomsViewData(
                fullName,
                if (type != null) getId(type, id.orEmpty(), passport.orEmpty()) else null,
                customsData["PassportCountryCode"],
                getType(type)
            )
        } else {
            null
        }
    }

    // Picks the ID card number or the passport number according to the validation type
    fun getId(type: String, id: String, passport: String): String? {
        // Matching is case-insensitive against the enum names, so "Id", "ID" and "id" all select
        // the card number.
        return when (type.lowercase()) {
            CustomsViewData.Type.ID.name.lowercase() -> {
                id
            }
            CustomsViewData.Type.PASSPORT.name.lowercase() -> {
                passport
            }
            else -> {
                null
            }
        }
    }

    // Unknown or missing types fall back to ID
    fun getType(type: String?): CustomsViewData.Type {
        return when (type?.lowercase()) {
            CustomsViewData.Type.ID.name.lowercase() -> {
                CustomsViewData.Type.ID
            }
            CustomsViewData.Type.PASSPORT.name.lowercase() -> {
                CustomsViewData.Type.PASSPORT
            }
            else -> {
                CustomsViewData.Type.ID
            }
        }
    }


}
