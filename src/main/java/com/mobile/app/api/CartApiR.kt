/*
 * Declares cart endpoints whose responses parse into the Cart model: anonymous and regular carts,
 * quantity changes, product removal, coupons, shipping-method calculation, add to cart and coupon
 * terms. Several URLs are shared with CartApi but map to different response types.
 */
package com.mobile.app.api

import com.mobile.app.business.cart.model.AddToCartRequest
import com.mobile.app.business.cart.model.AddUpdateRequest
import com.mobile.app.business.cart.model.AppliedCouponResponse
import com.mobile.app.business.cart.model.Cart
import com.mobile.app.business.cart.model.DeleteOutOfStockRequest
import com.mobile.app.business.cart.model.ShippingList
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CartApiR {

    @GET("/v1/ec/gasc")
    fun getAnonymousCart(@Query("zipCode") zipcode: String?,
                         @Query("shippingServiceId") shippingServiceID: String?,
                         @Query("countryCode") shippingCountry: String?): Observable<Cart>

    @GET("/v1/ec/gsc")
    fun getCart(@Query("zipCode") zipcode: String?,
                @Query("shippingServiceId") shippingServiceID: String?,
                @Query("countryCode") shippingCountry: String?
    ): Observable<Cart>

    /**
     * newVersion is always sent in the query string as true or false, because it is a non-null
     * Boolean.
     */
    @PUT("/v1/ec/upq")
    fun updateQuantityCart(@Body body: AddUpdateRequest,
                           @Query("newVersion") newVersion: Boolean): Observable<Cart>

    @HTTP(method = "DELETE", path = "/v1/ec/dpsc", hasBody = true)
    fun deleteProducts(@Body body: DeleteOutOfStockRequest): Observable<Cart>

    @DELETE("/v1/ec/dpc")
    fun deleteSingleProduct(@Query("pid") productId: Int): Observable<Cart>

    @POST("/v1/ec/pac")
    fun applyCouponCode(@Query("couponCode") couponCode: String): Observable<AppliedCouponResponse>

    @DELETE("/v1/ec/dc")
    fun deleteCouponCode(@Query("couponCode") couponCode: String): Observable<AppliedCouponResponse>

    @DELETE("/v1/ec/dap")
    fun deleteAllProducts(): Observable<ResponseBody>

    /**
     * Retrofit skips a header whose value is null. A caller can therefore send only AnonymousToken
     * or only Authorization, and a null servID drops the query parameter.
     */
    @PUT("/v1/ec/usm")
    fun putShipMethodCalc(
        @Header("AnonymousToken") anonymousToken: String?,
        @Header("Authorization") accessToken: String?,
        @Query("servID") serviceID: Int?
    ): Observable<ResponseBody>

    /**
     * Every map entry becomes its own query parameter. The non-null map types keep null keys and
     * values out.
     */
    @GET("/v1/ec/gsm")
    fun getShipMethodsCalc(
        @Header("AnonymousToken") anonymousToken: String?,
        @Header("Authorization") accessToken: String?,
        @QueryMap options: Map<String, String>
    ): Observable<ShippingList>

    @POST("/v1/pr/pac")
    fun addToCart(@Body request: AddToCartRequest, @Query("option") option: String): Observable<Cart>

    /**
     * Either query value is omitted when null. For example, (\"X\", null) sends only promoCode=X.
     */
    @GET("/api/Carts/0/getTermsCondition")
    fun getCouponCodeInfo(
        @Query("promoCode") discountCode: String?,
        @Query("discountType") discountType: Int?
    ): Observable<Cart.CartModel.CouponInfo>
}
