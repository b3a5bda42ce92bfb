/*
 * Sends and reads one passport-style customs record per shipping service through the customs
 * information API, all as RxJava Observables. Each network method first requires a non-empty
 * shipping service id and country code, and otherwise emits an error without making any request.
 * Outgoing maps pass through capitalizeKey, which works on a copy, renames lower-case keys and
 * forces the passport country and identification type. updateCustomsData reads the stored record
 * first and creates it when none comes back, and convertToCustomsViewData turns a fetched map into
 * display data.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CountryRegion
import com.mobile.app.business.customsinfo.model.Constant
import com.mobile.app.networkbase.ApiService
import io.reactivex.Observable
import org.koin.java.KoinJavaComponent
import retrofit2.Response
import timber.log.Timber

class PonyExpressHandler : ICustomsDataHandler {

    /**
     * Looked up from Koin once per handler instance, when the handler is constructed.
     */
    val apiService: ApiService = KoinJavaComponent.get(ApiService::class.java)

    override fun createCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        val shippingServiceId = customsRequest.shippingServiceId
        val countryCode = customsRequest.countryCode
        // The country code is only checked here, not sent; create posts just the service id and
        // the adjusted map.
        return if (shippingServiceId.isNullOrEmpty() || countryCode.isNullOrEmpty()) {
            Observable.error(Exception("Invalid Parameter"))
        } else {
            apiService.customsInformationApi.createPonyExpressInfo(
                    shippingServiceId, capitalizeKey(customsData))
        }
    }

    override fun updateCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        val shippingServiceId = customsRequest.shippingServiceId
        val countryCode = customsRequest.countryCode
        return if (shippingServiceId.isNullOrEmpty() || countryCode.isNullOrEmpty()) {
            Observable.error(Exception("Invalid Parameter"))
        } else {
            // A failed read is mapped to an empty map, so any error from the lookup, not only a
            // missing record, leads to the create branch instead of failing the update.
            apiService.customsInformationApi.getPonyExpressInfo(shippingServiceId, countryCode)
                    .onErrorReturn { emptyMap() }
                    .flatMap {
                        if (it.isEmpty()) {
                            // createCustomsData runs capitalizeKey again; on the already adjusted
                            // map the second pass finds no lower-case keys to rename and only
                            // re-sets the two fixed values.
                            createCustomsData(customsRequest, capitalizeKey(customsData))
                        } else {
                            apiService.customsInformationApi.updatePonyExpressInfo(
                                    shippingServiceId, capitalizeKey(customsData))
                        }
                    }
        }
    }

    override fun getCustomsData(customsRequest: CustomsRequestInfo): Observable<Map<String, String>> {
        val shippingServiceId = customsRequest.shippingServiceId
        val countryCode = customsRequest.countryCode
        return if (shippingServiceId.isNullOrEmpty() || countryCode.isNullOrEmpty()) {
            Observable.error(Exception("Invalid Parameter"))
        } else {
            apiService.customsInformationApi
                    .getPonyExpressInfo(shippingServiceId, countryCode)
        }
    }

    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData? {
        Timber.d(customsData.toString())
        return if (customsData.isEmpty()) {
            null
        } else {
            // The name parts present are joined with single spaces; a missing part is left out.
            CustomsViewData(
                    listOf(customsData["FirstName"], customsData["PatronymicName"], customsData["LastName"]).filterNot { it.isNullOrEmpty() }.joinToString(" "),
                    customsData["PassportId"],
                    customsData["PassportCountry"],
                    CustomsViewData.Type.PASSPORT
            )
        }
    }

    /**
     * Example: {addressId=7, customerName=X} becomes {AddressId=7, CustomerName=X,
     * PassportCountry=the Russia code, IdentificationType=1}; a key that is absent is not added,
     * and other keys pass through unchanged.
     */
    private fun capitalizeKey(customsData: Map<String, String>): Map<String, String> {
        val capi = customsData.toMutableMap()

        // Overwrites any passport country the caller supplied.
        capi["PassportCountry"] = CountryRegion.Russia.code

        with(capi) {
            val addressId = get("addressId")
            if (addressId != null) {
                put("AddressId", addressId)
                remove("addressId")
            }

            val countryCode = get(Constant.countryCode)
            if (countryCode != null) {
                put(Constant.countryCode.capitalize(), countryCode)
                remove(Constant.countryCode)
            }

            val customerName = get("customerName")
            if (customerName != null) {
                put("CustomerName", customerName)
                remove("customerName")
            }

            put("IdentificationType", "1")
        }

        return capi
    }
}
