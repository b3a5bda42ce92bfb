/*
 * Covers the order review step of checkout: a preview built from optional ids, a consent update,
 * and the place-order POST that returns a PlaceOrderResponse.
 */
package com.mobile.app.api

import com.mobile.app.business.checkout.orderreview.model.orderreview.CustomerAgreementModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.PlaceOrderModel
import com.mobile.app.business.checkout.orderreview.model.placeorder.PlaceOrderResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderReviewApi {

    /**
     * Every parameter defaults to null in Kotlin, and Retrofit leaves null query values out, so
     * any subset of ids can be sent; passing only addressId and creditCardId yields just
     * shippingAddressId and creditCardId in the URL.
     */
    @GET("/api/checkout/order/v2/preview")
    fun getOrderReview(
        @Query("shippingAddressId") addressId: String? = null,
        @Query("billingAddressId") billingAddressId: String? = null,
        @Query("shippingServiceId") shippingServiceId: String? = null,
        @Query("boxberryInfoId") boxberryInfoId: String? = null,
        @Query("creditCardId") creditCardId: String? = null,
        @Query("paymentType") paymentType: String? = null,
        @Query("paymentAccountId") paymentAccountId: String? = null
    ): Observable<OrderReviewModel>

    /**
     * The consent update returns only the HTTP status.
     */
    @PATCH("/api/customers/consent")
    fun patchCustomerAgreement(@Body model: CustomerAgreementModel): Observable<Response<Void>>

    @POST("/api/checkout/order")
    fun postPlaceOrder(@Body model: PlaceOrderModel): Observable<PlaceOrderResponse>
}
