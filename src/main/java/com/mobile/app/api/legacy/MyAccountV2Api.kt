/*
 * Retrofit interface for account, order and wishlist calls, each returning an RxJava Observable of
 * its response model. All methods except getMostRecentPurchase take the Authorization header value
 * as a per-call argument, so each caller must supply the token itself. Order lookup, cancellation
 * and RMA creation identify the order by number or id. Retrofit omits null query values from the
 * URL, so nullable arguments here simply drop their parameter.
 */
package com.mobile.app.api.legacy

import com.melvovan.models.ErrorJsonModel
import com.melvovan.models.ProductInfoJsonModel
import com.mobile.app.business.myaccount.model.PostToNotificationListResponse
import com.mobile.app.business.myaccount.orderdetails.model.DelayedOrderRequest
import com.mobile.app.business.myaccount.orderdetails.model.OrderDetailModel
import com.mobile.app.business.myaccount.orderdetails.model.RMAForDelayedOrder
import com.mobile.app.business.myaccount.orderdetails.model.RmaInfo
import com.mobile.app.business.myaccount.orderhistory.model.OrderHistoryList
import com.mobile.app.business.pdp.model.MostRecentPurchaseKt

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MyAccountV2Api {

    /**
     * The token string is sent verbatim as the header value; any scheme prefix must already be in
     * it.
     */
    @POST("myacc/prmadeord")
    fun createRmaForDelayedOrder(
        @Header("Authorization") token: String,
        @Body body: DelayedOrderRequest
    ): Observable<RMAForDelayedOrder>

    @GET("myacc/god")
    fun getOrderDetail(
        @Header("Authorization") token: String,
        @Query("on") orderNumber: String?
    ): Observable<OrderDetailModel>

    /**
     * The token here is nullable, and Retrofit skips a null header, so this request can go out
     * without Authorization.
     */
    @GET("myacc/gohl")
    fun getOrderHistoryList(
        @Header("Authorization") token: String?,
        @Query("p") p: Int,
        @Query("ps") ps: Int,
        @Query("orderStatus") status: Int
    ): Observable<OrderHistoryList>

    @GET("myacc/grspr")
    fun getRecentlyPurchasedProdsForReview(
        @Header("Authorization") token: String,
        @Query("lastMonths") months: Int?
    ): Observable<ProductInfoJsonModel>

    /**
     * A POST with no body that carries the id in the path; Retrofit throws at call time if id is
     * null.
     */
    @POST("myacc/gsl/{id}")
    fun createRmaLabel(
        @Header("Authorization") token: String,
        @Path("id") id: String?
    ): Observable<RmaInfo>

    /**
     * Unlike the rest of this interface, this call sends no Authorization header.
     */
    @GET("myacc/mrp")
    fun getMostRecentPurchase(@Query("pid") pid: String): Observable<MostRecentPurchaseKt>

    /**
     * A PUT with no body that sends everything as query parameters. The response is parsed as
     * ErrorJsonModel, so callers read the result from that model.
     */
    @PUT("myacc/uco")
    fun cancelOrder(
        @Header("Authorization") token: String,
        @Query("on") orderNumber: String?,
        @Query("cancelReasonCode") reasonCode: Int?,
        @Query("otherReason") otherReason: String?
    ): Observable<ErrorJsonModel>

    @POST("myacc/pnl")
    fun postNotificationList(
        @Header("Authorization") token: String,
        @Query("pn") partNumber: String
    ): Observable<PostToNotificationListResponse>

    @GET("wl/grsp")
    fun getRandomProductsFromWishList(
        @Header("Authorization") token: String
    ): Observable<ProductInfoJsonModel>
}
