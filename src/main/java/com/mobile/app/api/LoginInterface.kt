/*
 * Fetches a profile using a caller-supplied Authorization header and exchanges a third-party token
 * for an AuthConnectModel.
 */
package com.mobile.app.api

import com.melvovan.models.ProfileModel
import com.mobile.app.business.auth.model.AuthConnectModel
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginInterface {
    /**
     * authToken is sent verbatim, so any scheme prefix must already be part of the string.
     */
    @GET("myacc/gpf")
    fun getProfile(@Header("Authorization") authToken: String): Observable<ProfileModel>

    /**
     * The four fields go out as an application/x-www-form-urlencoded body, not JSON.
     */
    @FormUrlEncoded
    @POST("auth/connect/token")
    fun authConnectTokenThirdParty(
        @Field("grant_type") grant_type: String,
        @Field("client_id") client_id: String,
        @Field("token") token: String,
        @Field("client_secret") client_secret: String
    ): Observable<AuthConnectModel>
}
