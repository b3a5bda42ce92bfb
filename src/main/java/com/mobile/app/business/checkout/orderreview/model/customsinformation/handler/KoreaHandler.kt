/*
 * Saves and loads customs details for an address through a chain of network calls. Saving first
 * creates or updates an SSN record, then creates or updates the customs ID validation record.
 * Loading reads the SSN record and fetches validation data only when an SSN token exists. Update
 * differs from create only in rewriting the ID value for Korean passport entries before the shared
 * chain runs.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CountryRegion
import com.mobile.app.business.customsinfo.model.Constant
import com.mobile.app.business.customsinfo.model.data.SsnInfo
import com.mobile.app.networkbase.ApiService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent
import retrofit2.Response
import java.util.Locale

class KoreaHandler : ICustomsDataHandler {
    /**
     * Resolved from Koin when the handler is constructed; every request here goes through its
     * customsInformationApi.
     */
    val apiService: ApiService = KoinJavaComponent.get(ApiService::class.java)
    override fun createCustomsData(
        customsRequest: CustomsRequestInfo,
        customsData: Map<String, String>
    ): Observable<Response<Void>> {
        return createOrUpdateCustomsInfo(customsRequest, customsData)
    }

    override fun updateCustomsData(
        customsRequest: CustomsRequestInfo,
        customsData: Map<String, String>
    ): Observable<Response<Void>> {
        // Only updates get the passport prefix; createCustomsData sends the caller's data
        // unchanged.
        return createOrUpdateCustomsInfo(customsRequest, addPrefixOfKorea(customsData))
    }

    private fun createOrUpdateCustomsInfo(
        customsRequest: CustomsRequestInfo,
        customsData: Map<String, String>
    ): Observable<Response<Void>> {
        // The cast lets the chain write a returned addressId into the same map object that is
        // later sent as customsData: the caller's map on create, or the copy made by
        // addPrefixOfKorea on update.
        val map = customsData as MutableMap<String, String?>
        // Built once, before any call, renaming the Constant keys to "addressId", "ssn" and
        // "name"; a missing key gives a null value.
        val customsDataSsn = map.run {
            mapOf(
                Pair("addressId", this[Constant.addressId]),
                Pair("ssn", this[Constant.IDVALIDATIONVALUE]),
                Pair("name", this[Constant.customerName])
            )
        }

        // A failed SSN lookup becomes a default SsnInfo, so the chain continues and the token
        // check below picks create or update.
        return apiService.customsInformationApi.getSsnInfo(map[Constant.addressId])
            .onErrorReturn { SsnInfo() }
            .flatMap {
                // A null or blank token creates a new SSN record; otherwise the record under that
                // token is updated with the same payload.
                if (it.ssnTokenId.isNullOrBlank()) {
                    apiService.customsInformationApi.createCustomsSSN(customsDataSsn)
                } else {
                    apiService.customsInformationApi.updateCustomsSSN(it.ssnTokenId, customsDataSsn)
                }
            }
            .flatMap {
                // The SSN save result is ignored. If shippingAddressId is null, toString() sends
                // the text "null".
                apiService.customsInformationApi.getCustomsIdValidation(customsRequest.shippingAddressId.toString())
            }
            .onErrorReturn { emptyMap() }
            .flatMap {
                // Empty means either no stored record or a failure anywhere above, because the
                // preceding onErrorReturn also catches SSN save errors; either way a new
                // validation record is created.
                if (it.isEmpty()) {
                    apiService.customsInformationApi.createCustomsIdValidation(customsData)
                } else {
                    map.run {
                        // Copies the server's addressId into customsData, so the update request
                        // carries it.
                        this["addressId"] = it["addressId"]
                        // The fetched record's tokenId selects the record to update; without it
                        // the stream ends with an "Invalid Parameter" error.
                        it["tokenId"]?.let {
                            apiService.customsInformationApi.updateCustomsIdValidation(it, customsData)
                        } ?: run {
                            Observable.error(Exception("Invalid Parameter"))
                        }
                    }
                }
            }
    }

    override fun getCustomsData(customsRequest: CustomsRequestInfo): Observable<Map<String, String>> {
        // A null or empty address id fails at once, without any request.
        return if (customsRequest.shippingAddressId.isNullOrEmpty()) {
            Observable.error(Exception("Invalid Parameter"))
        } else {
            apiService.customsInformationApi.getSsnInfo(customsRequest.shippingAddressId)
                .subscribeOn(Schedulers.io())
                .onErrorReturn { SsnInfo() }
                .flatMap {
                    // With no SSN token the result is an empty map, which convertToCustomsViewData
                    // turns into null.
                    if (it.ssnTokenId.isNullOrBlank()) {
                        Observable.just(emptyMap<String, String>())
                    } else {
                        apiService.customsInformationApi
                            .getCustomsIdValidation(customsRequest.shippingAddressId)
                    }
                }
        }
    }

    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData? {
        return if (customsData.isEmpty()) {
            null
        } else {
            val name = customsData["customerName"]
            val typeStr = customsData["idValidationType"]
            val passportCountry = customsData["passportCountry"]
            val idValue = customsData["idValidationValue"]
            val type = getType(typeStr)
            CustomsViewData(name, idValue, passportCountry, type)
        }
    }

    /**
     * Matching ignores case: "Passport" gives PASSPORT, while null or any unknown text falls back
     * to ID.
     */
    fun getType(type: String?): CustomsViewData.Type {
        return when (type?.toLowerCase()) {
            CustomsViewData.Type.ID.name.toLowerCase() -> CustomsViewData.Type.ID
            CustomsViewData.Type.PASSPORT.name.toLowerCase() -> CustomsViewData.Type.PASSPORT
            else -> CustomsViewData.Type.ID
        }
    }

    // Korean passport entries send the ID as "F" + passport country + passport number
    fun addPrefixOfKorea(map: Map<String, String>): Map<String, String> {
        // Works on a copy, so the input map is left unchanged.
        return map.toMutableMap().apply {

            if (this.containsKey(Constant.countryCode)
                && this.containsKey(Constant.IDVALIDATIONTYPE_DEFAULT)
            ) {
                // Upper-casing with a fixed locale lets a lower-case code still match.
                val country = this[Constant.countryCode]?.toUpperCase(Locale.ENGLISH)
                val type = this[Constant.IDVALIDATIONTYPE_DEFAULT]
                if (country == CountryRegion.Korea.code && type == Constant.IDVALIDATIONTYPE_PASSPORT) {
                    // For example, passport country "X" and value "123" become "FX123"; a missing
                    // part is inserted as the text "null".
                    this[Constant.IDVALIDATIONVALUE] =
                        "F${this[Constant.PASSPORTCOUNTRY]}${this[Constant.IDVALIDATIONVALUE]}"
                }
            }
        }
    }
}
