/*
 * Customs V1 handler that, on create and update, copies the validation fields into the
 * identification fields before calling the parent. It also reads the stored map back as
 * CustomsViewData, choosing the country key by document type.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData

import io.reactivex.Observable

import retrofit2.Response

import timber.log.Timber

class BrCarriorsHandler : CustomsV1Handler() {

    override fun createCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        // Copies the validation fields into the identification fields when the map can be modified
        val mutableData = customsData as? MutableMap<String, String?>
        mutableData?.put("IdentificationCode", mutableData["idValidationValue"])
        mutableData?.put("IdentificationType", mutableData["idValidationType"])
        return super.createCustomsData(customsRequest, customsData)
    }

    override fun updateCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        // Copies the validation fields into the identification fields when the map can be modified
        val mutableData = customsData as? MutableMap<String, String?>
        mutableData?.put("IdentificationCode", mutableData["idValidationValue"])
        mutableData?.put("IdentificationType", mutableData["idValidationType"])
        return super.updateCustomsData(customsRequest, customsData)
    }

    override fun convertToCustomsViewData( customsData: Map<String, String>): CustomsViewData? {
        Timber.d(customsData.toString())
        // An empty map means no stored customs data, so no view data is produced.
        return if (customsData.isEmpty())
            null
        else {
            // Only "3" is treated as a passport, and any other or missing code is treated as ID.
            val documentType = when (customsData["IdentificationType"]) {
                "3" -> CustomsViewData.Type.PASSPORT
                else -> CustomsViewData.Type.ID
            }
            CustomsViewData(
                name = customsData["customerName"].orEmpty(),
                id = customsData["IdentificationCode"],
                countryCode = when (documentType) {
                    // Passports take the country from passportCountry, while ID documents use
                    // countryCode.
                    CustomsViewData.Type.PASSPORT -> customsData["passportCountry"]
                    else -> customsData["countryCode"]
                },
                type = documentType
            )
        }
    }

}
