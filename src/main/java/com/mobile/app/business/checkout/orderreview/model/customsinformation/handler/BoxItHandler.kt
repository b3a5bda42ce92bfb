/*
 * Adapts the customs V1 flow for one carrier family. Before get and update calls reach the parent,
 * the request's serviceName is replaced by the name of the ShippingService found from serviceId,
 * preferring its alternativeName. On the way back, convertToCustomsViewData turns the flat string
 * map into CustomsViewData by joining the first and last names and picking either the ID card
 * number or the passport number from the identification type code.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customs.ShippingService
import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData

import io.reactivex.Observable

import retrofit2.Response

class BoxItHandler : CustomsV1Handler() {

    // 2: ID    3: Passport
    private val typeId = "2"
    private val typePassport = "3"

    override fun updateCustomsData(customsRequest: CustomsRequestInfo, customsData: Map<String, String>): Observable<Response<Void>> {
        // The customs service name is the shipping service's alternative name when it has one
        customsRequest.serviceId?.let {
            val shippingService = ShippingService.getShippingServiceById(it)
            // When serviceId matches no ShippingService, both sides of the elvis are null, so the
            // copy's serviceName becomes null and replaces any name the request already had.
            return super.updateCustomsData(customsRequest.copy(serviceName = shippingService?.alternativeName ?: shippingService?.serviceName), customsData)
        }

        // Reached only when serviceId is null, in which case the request goes to the parent
        // unchanged.
        return super.updateCustomsData(customsRequest, customsData)
    }

    override fun getCustomsData(customsRequest: CustomsRequestInfo): Observable<Map<String, String>> {
        // The customs service name is the shipping service's alternative name when it has one
        customsRequest.serviceId?.let {
            val shippingService = ShippingService.getShippingServiceById(it)
            return super.getCustomsData(customsRequest.copy(serviceName = shippingService?.alternativeName ?: shippingService?.serviceName))
        }

        return super.getCustomsData(customsRequest)
    }

    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData {
        // Empty values count as absent. "Ann" and "Lee" give "Ann Lee", first name alone gives
        // "Ann " with a trailing space, last name alone gives "Lee", and neither leaves the name
        // null.
        var customerName: String? = null
        if (customsData["FirstName"]?.isNotEmpty() == true) {
            // First name
            customerName = "${customsData["FirstName"]} "
        }
        if (customsData["LastName"]?.isNotEmpty() == true) {
            // Last name
            customerName = (customerName ?: "") + customsData["LastName"]
        }

        val id = customsData["IdCardNumber"] // id
        val passport = customsData["PassportNumber"] // passport
        val passportCountry = customsData["PassportCountryCode"] // passport country
        val documentType = getDocumentType(customsData["IdentificationType"])

        return CustomsViewData(
            name = customerName,
            id = getId(documentType, id.orEmpty(), passport.orEmpty()),
            countryCode = passportCountry,
            type = documentType
        )
    }

    /**
     * An unknown or null code falls back to ID, so a value of "1" or a missing key yields Type.ID.
     */
    private fun getDocumentType(type: String?): CustomsViewData.Type = when (type) {
        typeId -> CustomsViewData.Type.ID
        typePassport -> CustomsViewData.Type.PASSPORT
        else -> CustomsViewData.Type.ID
    }

    /**
     * Callers pass empty strings for missing numbers, so a missing number of the chosen type gives
     * "" rather than null, and any other enum value also gives "".
     */
    fun getId(type: CustomsViewData.Type, id: String, passport: String): String {
        return when (type) {
            CustomsViewData.Type.ID -> id // ID
            CustomsViewData.Type.PASSPORT -> passport // Passport
            else -> ""
        }
    }
}
