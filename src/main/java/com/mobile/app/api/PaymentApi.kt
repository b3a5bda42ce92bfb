/*
 * Manages a user's payment accounts: listing them for a country and currency, fetching, deleting
 * and binding by auth code, plus listing the available payment methods. getPaymentMethods and
 * bindAccount return Single, which emits one value or one error, while the rest return Observable.
 */
package com.mobile.app.api

import com.mobile.app.business.checkout.paymentmethod.model.BindingInfo
import com.mobile.app.business.checkout.paymentmethod.model.BindingRequest
import com.mobile.app.business.checkout.paymentmethod.model.BindingResponse
import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentMethodModel
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {
    /**
     * userId goes into the path; both this list and getPaymentMethods are filtered by the
     * countryCode and currencyCode query pair.
     */
    @GET("/api/users/{userId}/accounts")
    fun getPaymentAccounts(
        @Path(value = "userId") userId: String,
        @Query(value = "countryCode") countryCode: String,
        @Query(value = "currencyCode") currencyCode: String
    ): Observable<List<PaymentAccountsModel>>

    @GET("/api/v2/services")
    fun getPaymentMethods(
        @Query(value = "countryCode") countryCode: String,
        @Query(value = "currencyCode") currencyCode: String
    ): Single<List<PaymentMethodModel>>

    @GET("/api/Accounts/{paymentAccountId}")
    fun getPaymentAccountById(
        @Path(value = "paymentAccountId") paymentAccountId: String
    ): Observable<PaymentAccountsModel>

    /**
     * Deletion returns only status, and a non-2xx reply still arrives through onNext as a
     * Response.
     */
    @DELETE("/api/Accounts/{paymentAccountId}")
    fun deletePaymentAccount(@Path(value = "paymentAccountId") paymentAccountId: String): Observable<Response<Void>>

    @POST("/api/Accounts/{paymentAccountId}/Bind")
    fun bindAccountByAuthCode(
        @Path(value = "paymentAccountId") paymentAccountId: String,
        @Body body: BindingInfo
    ): Observable<BindingResponse>

    /**
     * Creates a binding from a BindingRequest with no account id in the path, unlike
     * bindAccountByAuthCode, which posts to an existing account's Bind sub-path.
     */
    @POST("/api/Accounts")
    fun bindAccount(@Body body: BindingRequest): Single<BindingResponse>
}
