/*
 * Declares endpoints to read the cart, change quantities, remove a product and list countries,
 * each as an RxJava Observable.
 */
package com.mobile.app.api

import com.mobile.app.business.checkout.orderreview.model.cart.getcart.CartResponse
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.UpdateQuantityRequest
import com.mobile.app.business.customsinfo.model.data.PassportCountryCodesItem
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface CartApi {
    /**
     * Retrofit leaves each null argument out of the query string, so getCart(null, null, null)
     * requests /v1/ec/gsc with no parameters.
     */
    @GET("/v1/ec/gsc")
    fun getCart(
        @Query("zipCode") zipcode: String?,
        @Query("shippingServiceId") shippingServiceID: String?,
        @Query("countryCode") shippingCountry: String?
    ): Observable<CartResponse>

    @PUT("/v1/ec/upq")
    fun updateQuantityCart(@Body body: UpdateQuantityRequest): Observable<CartResponse>

    /**
     * Returns the raw response body unparsed.
     */
    @DELETE("/v1/ec/dpc")
    fun deleteProductCart(
        @Query("pid") productId: Int
    ): Observable<ResponseBody>

    @GET("/V1/country/GetAllCountriesMiniListAsync")
    fun getAllCountriesMiniListAsync(@Query("languageCode") languageCode: String?): Observable<List<PassportCountryCodesItem>>
}
