/*
 * Updates the customer's stored preferences through an authorized PATCH request. The body carries
 * only the preference fields the caller sets.
 */
package com.melvovan.api

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH

interface SecureCheckoutApiInterfaceV3 {

    /**
     * The caller supplies the full Authorization header value. The Response<Void> type means no
     * body is parsed, so success is judged from the HTTP status.
     */
    @PATCH("/api/customers/preferences")
    fun patchCustomerPreferences(
        @Header("Authorization") authHeader: String,
        @Body customerPreferences: CustomerPreferences): Single<Response<Void>>

    /**
     * Every field is nullable and defaults to null, so one preference can be changed without
     * filling in the others.
     */
    data class CustomerPreferences (
        var languageCode: String? = null,
        var currencyCode: String? = null,
        var countryCode: String? = null,
        var defaultAddressId: String? = null,
        var defaultCreditCardId: String? = null,
        var defaultShippingServiceId:String? = null,
        var defaultLocation: String? = null,
        var weightUnitCode: String? = null
    )
}
