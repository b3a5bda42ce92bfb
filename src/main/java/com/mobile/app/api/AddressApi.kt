/*
 * Declares the Retrofit endpoints for saved addresses, the address form for a country, locker
 * lookups and customer preferences. Each returns an RxJava stream that sends its request when
 * subscribed. Paths that start with a slash resolve against the host root. The two locker paths
 * have no leading slash, so they resolve under the base URL's own path.
 */
package com.mobile.app.api

import com.melvovan.api.SecureCheckoutApiInterfaceV3
import com.mobile.app.business.checkout.model.AddressFormModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.PonyExpressLockerInfo
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.business.shippingaddress.model.ShippingType
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressApi {

    @GET("/api/address")
    fun getAllAddressByType(@Query("addressType") type: ShippingType): Observable<List<Address>>

    /**
     * Posts to the same URL as the Map overload below, but serializes a full Address as the body.
     */
    @POST("/api/address")
    fun createAddress(@Body request: Address): Observable<ResponseBody>

    /**
     * Sends arbitrary string key/value pairs as the body instead of a typed Address.
     */
    @POST("/api/address")
    fun createAddress(@Body request: Map<String, String>): Observable<ResponseBody>

    /**
     * Response<Void> exposes the status code and headers with no body to parse. The Map overload
     * below hits the same URL but returns an Observable rather than a Single.
     */
    @PUT("/api/address/{addressId}")
    fun updateAddress(
        @Path("addressId") addressId: String,
        @Body request: Address
    ): Single<Response<Void>>

    @PUT("/api/address/{addressId}")
    fun updateAddress(
        @Path("addressId") addressId: String,
        @Body request: Map<String, String>
    ): Observable<Response<Void>>

    @DELETE("/api/address/{addressId}")
    fun deleteAddress(@Path("addressId") addressId: String): Single<Response<Void>>

    @GET("/api/address/{addressId}")
    fun getAddressById(@Path("addressId") addressId: String): Observable<Address>

    @GET("/api/address/UserAddressForm")
    fun getAddressForm(@Query("countryCode") countryCode: String): Observable<AddressFormModel>

    @POST("api/address/locker/ponyexpress")
    fun createPonyExpressInfo(
        @Query("shippingServiceId") shippingServiceId: String,
        @Body ponyExpressInfo: PonyExpressLockerInfo
    ): Observable<String>

    /**
     * The Map body is sent as the request body, and shippingServiceId goes in the query string.
     */
    @POST("api/address/locker/boxberry")
    fun getBoxBerryInfo(
        @Query("shippingServiceId") shippingServiceId: String,
        @Body googlePlacesRequest: Map<String, String>
    ): Observable<String>

    /**
     * Preferences are read here and written back by the PATCH below, using the same
     * CustomerPreferences type.
     */
    @GET("/api/customers/preferences")
    fun getCustomerPreferences(): Observable<SecureCheckoutApiInterfaceV3.CustomerPreferences>

    @PATCH("/api/customers/preferences")
    fun patchCustomerPreferences(@Body customerPreferences: SecureCheckoutApiInterfaceV3.CustomerPreferences): Single<Response<Void>>
}
