/*
 * Retrofit declaration for deleting a stored credit card by id, sending the given Authorization
 * header and returning the bare HTTP response with no body.
 */
package com.melvovan.api.viewmodel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Path

interface CheckoutapiInterface {
    @DELETE("/api/creditcards/{creditCardId}")
    fun deleteCreditCard(
        @Header("Authorization") authHeader: String,
        @Path("creditCardId") cardId: Int?
    ): Single<Response<Void>>
}
