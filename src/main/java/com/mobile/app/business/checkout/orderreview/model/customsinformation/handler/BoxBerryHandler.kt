/*
 * Sends, loads and reshapes customs identity data for Boxberry shipping through the customs
 * information API. createCustomsData and updateCustomsData both pass the input map through
 * capitalizeKey before sending. Every network method first requires a non-empty shippingServiceId
 * and countryCode, and returns an error Observable otherwise. updateCustomsData reads the stored
 * record first and then chooses between create and update. convertToCustomsViewData reads the
 * server-side keys back into a CustomsViewData for display, including the PassportCountry value
 * that capitalizeKey sets.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CountryRegion
import com.mobile.app.business.customsinfo.model.Constant
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable

import java.util.Locale

import org.koin.java.KoinJavaComponent

import retrofit2.Response

import timber.log.Timber

class BoxBerryHandler : ICustomsDataHandler {

    /**
     * Resolved from Koin when the handler is constructed, so Koin must already provide ApiService
     * at that point.
     */
    val apiService: ApiService = KoinJavaComponent.get(ApiService::class.java)

    override fun createCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        // countryCode is checked here even though only the service id and the converted map are
        // sent.
        return if (!customsRequest.shippingServiceId.isNullOrEmpty() && !customsRequest.countryCode.isNullOrEmpty()) {
            apiService.customsInformationApi.createBoxBerryInfo(
                customsRequest.shippingServiceId!!,
                capitalizeKey(customsData))
        } else {
            Observable.error(Exception("Invalid Parameter"))
        }
    }

    override fun updateCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        return if (!customsRequest.shippingServiceId.isNullOrEmpty() && !customsRequest.countryCode.isNullOrEmpty()) {
            // A failed read is turned into an empty map, so any fetch error, not only a missing
            // record, falls through to createCustomsData.
            apiService.customsInformationApi.getBoxBerryInfo(customsRequest.shippingServiceId!!, customsRequest.countryCode!!).onErrorReturn { mapOf() }.flatMap {
                if (it.isEmpty()) {
                    createCustomsData(customsRequest, customsData)
                } else {
                    apiService.customsInformationApi.updateBoxBerryInfo(
                        customsRequest.shippingServiceId!!,
                        capitalizeKey(customsData))
                }
            }
        } else {
            Observable.error(Exception("Invalid Parameter"))
        }
    }

    override fun getCustomsData(customsRequest: CustomsRequestInfo): Observable<Map<String, String>> {
        return if (!customsRequest.shippingServiceId.isNullOrEmpty() && !customsRequest.countryCode.isNullOrEmpty()) {
            apiService.customsInformationApi.getBoxBerryInfo(customsRequest.shippingServiceId!!, customsRequest.countryCode!!)
        } else {
            Observable.error(Exception("Invalid Parameter"))
        }
    }

    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData? {
        Timber.d(customsData.toString())
        // An empty map means nothing is stored, so callers get null rather than a blank view.
        if (customsData.isEmpty()) return null
        val type: String
        val id: String?
        if (customsData["PassportCountry"] == CountryRegion.Kazakhstan.code) {
            type = CustomsViewData.Type.ID.name
            id = customsData["IndividualIDNumber"]
        } else {
            type = CustomsViewData.Type.PASSPORT.name
            id = customsData["PassportId"]
        }
        // The name joins the parts that are present, in order; for example, FirstName "Ivan", an
        // empty PatronymicName and LastName "Petrov" give "Ivan Petrov".
        return CustomsViewData(listOf(customsData["FirstName"], customsData["PatronymicName"], customsData["LastName"]).filterNot { it.isNullOrEmpty() }.joinToString(" "), id, customsData["PassportCountry"], getType(type))
    }

    /**
     * Matches case-insensitively against the enum names, so "passport" and "PASSPORT" both give
     * PASSPORT; null or any unrecognised text falls back to ID.
     */
    fun getType(type: String?): CustomsViewData.Type {
        return when (type?.lowercase(Locale.ENGLISH)) {
            CustomsViewData.Type.ID.name.lowercase(Locale.ENGLISH) -> {
                CustomsViewData.Type.ID
            }
            CustomsViewData.Type.PASSPORT.name.lowercase(Locale.ENGLISH) -> {
                CustomsViewData.Type.PASSPORT
            }
            CustomsViewData.Type.ITIN.name.lowercase(Locale.ENGLISH) -> {
                CustomsViewData.Type.ITIN
            }
            else -> {
                CustomsViewData.Type.ID
            }
        }
    }

    private fun capitalizeKey(customsData: Map<String, String>): Map<String, String> {
        val convertMap = customsData.toMutableMap()

        //Pre process
        val identificationType = convertMap["IdentificationType"]
        // Because getType maps null to ID, a map with no IdentificationType also gets the
        // Kazakhstan PassportCountry; PASSPORT leaves PassportCountry as the caller gave it.
        if (getType(identificationType) == CustomsViewData.Type.ID) {
            convertMap["PassportCountry"] = CountryRegion.Kazakhstan.code
        } else if (getType(identificationType) == CustomsViewData.Type.ITIN) {
            convertMap["PassportCountry"] = CountryRegion.Russia.code
        }

        // Renames lowerCamel keys to the capitalised names sent to the API; a key that is missing
        // stays absent.
        convertMap["addressId"]?.let {
            convertMap["AddressId"] = it
            convertMap.remove("addressId")
        }
        convertMap[Constant.countryCode]?.let {
            convertMap[Constant.countryCode.capitalize()] = it
            convertMap.remove(Constant.countryCode)
        }
        convertMap["customerName"]?.let {
            convertMap["CustomerName"] = it
            convertMap.remove("customerName")
        }

        // Overwrites the type unconditionally, and must come after the pre-processing step, which
        // reads the caller's original value.
        convertMap["IdentificationType"] = "1"

        return convertMap
    }
}
