/*
 * Handles customs ID validation records keyed by shipping address id rather than by service and
 * country. Reads fetch the record for that id. An update first reads the record, then either
 * creates a new one or updates the existing one through its tokenId. Conversion maps the record's
 * own key names into CustomsViewData.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import com.mobile.app.networkbase.ApiService
import io.reactivex.Observable
import org.koin.java.KoinJavaComponent
import retrofit2.Response

class DefaultHandler : ICustomsDataHandler {

    val apiService: ApiService = KoinJavaComponent.get(ApiService::class.java)

    override fun createCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        // Sends only the map; the request info is not used for creation.
        return apiService.customsInformationApi.createCustomsIdValidation(
            customsData
        )
    }

    override fun updateCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        // A failed lookup is treated like an empty record, so any error here leads to creation
        // instead of failing the update.
        return apiService.customsInformationApi.getCustomsIdValidation(customsRequest.shippingAddressId.toString())
            .onErrorReturn { emptyMap() }
            .flatMap { data ->
                if (data.isEmpty()) {
                    // With no existing record, this falls back to creating one from the same data.
                    createCustomsData(customsRequest,customsData)
                } else {
                    // An existing record must carry tokenId; without it the stream fails with
                    // Invalid Parameter.
                    data["tokenId"]?.let { tokenId ->
                        apiService.customsInformationApi.updateCustomsIdValidation(tokenId, customsData)
                    } ?: Observable.error(Exception("Invalid Parameter"))
                }
            }
    }

    override fun getCustomsData(customsRequest: CustomsRequestInfo): Observable<Map<String, String>> {
        // A null or empty shipping address id fails immediately, without a request.
        return if (customsRequest.shippingAddressId.isNullOrEmpty()) {
            Observable.error(Exception("Invalid Parameter"))
        } else {
            apiService.customsInformationApi.getCustomsIdValidation(customsRequest.shippingAddressId)
        }
    }

    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData? {
        // An empty map gives null. Otherwise idValidationValue is passed as the number, whatever
        // the type.
        return if (customsData.isNotEmpty()) {
            CustomsViewData(
                customsData["customerName"],
                customsData["idValidationValue"],
                customsData["passportCountry"],
                getType(customsData["idValidationType"])
            )
        } else {
            null
        }
    }

    // Unknown or missing types fall back to ID
    fun getType(type: String?): CustomsViewData.Type{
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
