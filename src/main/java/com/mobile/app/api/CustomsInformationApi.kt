/*
 * Maps the customs endpoints used in checkout to Retrofit calls: a generic form addressed by
 * service name, per-carrier boxberry and ponyexpress forms, a customs ID validation record and an
 * SSN record. The carrier and validation forms travel as plain string maps, so the field names
 * come from callers rather than from a model class. Each record has a read, a create by POST and
 * an update by PATCH or PUT.
 */
package com.mobile.app.api

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsInformationResponse
import com.mobile.app.business.customsinfo.model.CustomsRequest
import com.mobile.app.business.customsinfo.model.data.SsnInfo
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomsInformationApi {

    /**
     * The leading slash resolves the path against the host root and drops any path segment of the
     * base URL; serviceName is substituted into the path URL-encoded.
     */
    @GET("/api/customs/v1/{serviceName}")
    fun getCustomsInformation(
        @Path(value = "serviceName") serviceName: String,
        @Query(value = "countryCode") countryCode: String
    ): Observable<CustomsInformationResponse>

    /**
     * Response<Void> exposes only status and headers; a non-2xx reply is emitted as a value rather
     * than an error, so callers have to check isSuccessful themselves.
     */
    @PUT("/api/customs/v1/{serviceName}")
    fun updateCustomsInformation(
        @Path(value = "serviceName") serviceName: String?,
        @Body requestBody: CustomsRequest
    ): Observable<Response<Void>>

    /**
     * Keyed by shippingServiceId; the same flat string map shape is what createBoxBerryInfo and
     * updateBoxBerryInfo send back.
     */
    @GET("/api/customs/boxberry")
    fun getBoxBerryInfo(
        @Query(value = "shippingServiceId") shippingServiceId: String,
        @Query(value = "countryCode") countryCode: String
    ): Observable<Map<String, String>>

    @POST("/api/customs/boxberry")
    fun createBoxBerryInfo(
        @Query(value = "shippingServiceId") shippingServiceId: String,
        @Body customsMap: Map<String, String>
    ): Observable<Response<Void>>

    @PATCH("/api/customs/boxberry")
    fun updateBoxBerryInfo(
        @Query(value = "shippingServiceId") shippingServiceId: String,
        @Body customsMap: Map<String, String>
    ): Observable<Response<Void>>

    @GET("/api/customs/ponyexpress")
    fun getPonyExpressInfo(
        @Query(value = "shippingServiceId") shippingServiceId: String,
        @Query(value = "countryCode") countryCode: String
    ): Observable<Map<String, String>>

    @POST("/api/customs/ponyexpress")
    fun createPonyExpressInfo(
        @Query(value = "shippingServiceId") shippingServiceId: String,
        @Body customsMap: Map<String, String>
    ): Observable<Response<Void>>

    @PATCH("/api/customs/ponyexpress")
    fun updatePonyExpressInfo(
        @Query(value = "shippingServiceId") shippingServiceId: String,
        @Body customsMap: Map<String, String>
    ): Observable<Response<Void>>

    @GET("/api/customs/customsIdValidation")
    fun getCustomsIdValidation(
        @Query(value = "shippingAddressId") addressId: String
    ): Observable<Map<String, String>>

    @POST("/api/customs/customsIdValidation")
    fun createCustomsIdValidation(
        @Body customsMap: Map<String, String>
    ): Observable<Response<Void>>

    /**
     * Unlike the boxberry and ponyexpress updates, this record is addressed by a tokenId path
     * segment and replaced with PUT.
     */
    @PUT("/api/customs/customsIdValidation/{tokenId}")
    fun updateCustomsIdValidation(
        @Path(value = "tokenId") tokenId: String,
        @Body customsMap: Map<String, String>
    ): Observable<Response<Void>>

    @GET("/api/customs/ssn")
    fun getSsnInfo(
        @Query(value = "addressId") addressId: String?
    ): Observable<SsnInfo>

    /**
     * The SSN calls accept null map values and answer with an SsnInfo body rather than a bare
     * Response.
     */
    @POST("/api/customs/ssn")
    fun createCustomsSSN(
        @Body customsMap: Map<String, String?>
    ): Observable<SsnInfo>

    @PUT("/api/customs/ssn/{tokenId}")
    fun updateCustomsSSN(
        @Path(value = "tokenId") tokenId: String,
        @Body customsMap: Map<String, String?>
    ): Observable<SsnInfo>
}
