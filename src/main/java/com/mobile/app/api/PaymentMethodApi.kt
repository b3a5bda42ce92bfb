/*
 * Covers saved credit cards: listing, creating, fetching, updating and deleting by id, linking a
 * card to a shipping address, and reading payment options and card logos for a country and
 * currency. Every card call that changes data returns a Single, while the card list and
 * single-card reads return an Observable.
 */
package com.mobile.app.api

import com.mobile.app.business.checkout.paymentmethod.model.CreateCreditCardRequestModel
import com.mobile.app.business.checkout.paymentmethod.model.CreateCreditCardResponse
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardListResponse
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardShippingAddress
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.model.PaymentMethodModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentOptionModel
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentMethodApi {

    /**
     * The country code is sent in the ctc request header rather than as a query parameter.
     */
    @GET("/api/creditcards/v2/creditcards")
    fun getCreditCardList(@Header(value = "ctc") countryCode: String): Observable<CreditCardListResponse>

    @POST("/api/creditcards/v2/creditcards")
    fun createCreditCard(@Body body: CreateCreditCardRequestModel): Single<CreateCreditCardResponse>

    @GET("/api/creditcards/v2/creditcards/{creditCardId}")
    fun getCreditCardById(@Path(value = "creditCardId") creditCardId: String): Observable<CreditCardsItem>

    /**
     * The path id selects the card and the body is the full CreditCardsItem model;
     * Single<Response<Void>> carries only the status.
     */
    @PATCH("/api/creditcards/v2/creditcards/{creditCardId}")
    fun updateCreditCard(
        @Path(value = "creditCardId") creditCardId: String,
        @Body body: CreditCardsItem
    ): Single<Response<Void>>

    /**
     * Country and currency are both URL-encoded path segments here, while userId stays a query
     * parameter.
     */
    @GET("/api/paymentoptions/{countryCode}/{currencyCode}")
    fun getPaymentOptions(
        @Path(value = "countryCode") countryCode: String,
        @Path(value = "currencyCode") currencyCode: String,
        @Query(value = "userId") userId: String
    ): Observable<List<PaymentOptionModel>>

    @DELETE("/api/creditcards/v2/creditcards/{creditCardId}")
    fun deleteCreditCard(@Path(value = "creditCardId") creditCardId: String): Single<Response<Void>>

    @POST("/api/creditcards/v2/creditcardshippingaddress")
    fun createAssociation(@Body body: CreditCardShippingAddress): Single<Response<Void>>

    /**
     * Sends the same request as PaymentApi.getPaymentMethods and returns the same
     * PaymentMethodModel list as a Single.
     */
    @GET("/api/v2/services")
    fun getCreditCardLogos(
        @Query(value = "countryCode") countryCode: String,
        @Query(value = "currencyCode") currencyCode: String
    ): Single<List<PaymentMethodModel>>


}
