/*
 * Requests product recommendations, a buy-again list for a customer and items bought together with
 * one product, each scoped by currency, country and language.
 */
package com.mobile.app.api

import com.melvovan.api.datascience.models.buyagain.BuyAgainResponse
import com.mobile.app.business.pdp.model.FrequentlyPurchasedTogether
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface DataScienceApi {

    /**
     * No leading slash, so the path is appended to the base URL's own path; a null returnCount
     * drops that parameter from the query.
     */
    @GET("rec/buyitagain")
    fun getBuyItAgain(
        @Query(value = "custID") custId: String,
        @Query(value = "currCode") currencyCode: String,
        @Query(value = "countryCode") countryCode: String,
        @Query(value = "lc") languageCode: String,
        @Query(value = "returnCount") returnCount: Int?
    ): Observable<BuyAgainResponse>

    @GET("rec/freqpurchasedtogether")
    fun getFrequentlyPurchasedTogether(
        @Query(value = "currCode") currencyCode: String,
        @Query(value = "countryCode") countryCode: String,
        @Query(value = "lc") languageCode: String,
        @Query(value = "expType") expType: String?,
        @Query(value = "pid") productID: String
    ): Observable<FrequentlyPurchasedTogether>
}
