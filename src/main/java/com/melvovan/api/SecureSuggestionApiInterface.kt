/*
 * Two ways to request search suggestions from the same "sugm" endpoint, each with the keyword and
 * language code.
 */
package com.melvovan.api

import com.melvovan.api.suggestions.SuggestionResponse

import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SecureSuggestionApiInterface {

    /**
     * Returns a Call, which the caller executes or enqueues. This variant also sends the customer,
     * temporary customer and search session ids.
     */
    @GET("sugm")
    fun getSuggestion(
        @Query("kw") keyword: String,
        @Query("lc") languageCode: String,
        @Query("cid") customerId: String,
        @Query("tcid") temporaryCustomerId: String,
        @Query("ssid") searchSessionId: String
    ): Call<SuggestionResponse>

    /**
     * Rx variant of the same request, sending only the keyword and language.
     */
    @GET("sugm")
    fun getSuggestionRx(
        @Query("kw") keyword: String,
        @Query("lc") languageCode: String
    ): Single<SuggestionResponse>

}
