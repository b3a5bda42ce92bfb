/*
 * Declares Retrofit endpoints that read and update the customer's locales and profile; each
 * returns an RxJava Observable that emits once the HTTP call completes.
 */
package com.mobile.app.api

import com.mobile.app.business.account.model.CustomerInfo
import com.mobile.app.business.catalog.newhome.model.CustomerLocalesAndCountryCodeModel
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface CustomerApi {

    @GET("api/customers/CustomerLocales/CustomerLocalesAndCountryCode")
    fun getCustomerLocalesAndCountryCode(): Observable<CustomerLocalesAndCountryCodeModel>

    @PATCH("api/customers")
    fun updateCustomerInfo(@Body body: CustomerInfo): Observable<ResponseBody>

    @PATCH("api/customers/CustomerLocales")
    fun updateCustomerLocales(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<ResponseBody>
}
