/*
 * Lists shipping services either by country and zip code or by a saved address id, both against
 * the same service-list endpoint, and returns raw unparsed bodies for country info and customs
 * forms.
 */
package com.mobile.app.api

import com.mobile.app.business.shippingmethod.model.CurrencyModel
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShippingMethodApi {

    @GET("/api/shipping/service-list")
    fun getAllMethodsByCountryCode(
        @Query(value = "countryCode") countryCode: String?,
        @Query(value = "zipCode") zipCode: String?
    ): Observable<List<ShippingMethodModel>>

    @GET("/api/shipping/service-list")
    fun getAllMethodsByAddressId(
        @Query(value = "shippingAddressId") addressId: String?
    ): Observable<List<ShippingMethodModel>>

    @GET("/api/shipping/country/{countryCode}")
    fun getShippingMethodInfoByCountryCode(@Path(value = "countryCode") code: String): Observable<ResponseBody>

    /**
     * A full URL in the annotation overrides the Retrofit base URL, so this call goes to its own
     * host however the client is configured.
     */
    @GET("https://currency.service.example/api/Currency/currencies")
    fun getCurrencies(): Observable<List<CurrencyModel>>

    @GET("/api/shipping/service/{serviceName}/customs")
    fun getCustomsForm(
        @Path(value = "serviceName") name: String,
        @Query(value = "countryCode") countryCode: String?
    ): Observable<ResponseBody>
}
