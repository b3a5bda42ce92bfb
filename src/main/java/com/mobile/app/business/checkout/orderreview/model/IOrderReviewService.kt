/*
 * Declares the order review calls: loading the review for the current checkout selections, placing
 * an order, and updating the customer agreement, each returned as an Observable.
 */
package com.mobile.app.business.checkout.orderreview.model

import com.mobile.app.business.checkout.orderreview.model.orderreview.CustomerAgreementModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.PlaceOrderModel
import com.mobile.app.business.checkout.orderreview.model.placeorder.PlaceOrderResponse

import io.reactivex.Observable

import retrofit2.Response

interface IOrderReviewService {
    /**
     * Every selection defaults to null, so callers can pass by name only the IDs they have.
     * Overrides inherit these defaults and cannot redeclare them.
     */
    fun getOrderReview(
        shippingAddressId: String? = null,
        billingAddressId: String? = null,
        shippingServiceId: String? = null,
        boxberryInfoId: String? = null,
        creditCardId: String? = null,
        paymentType: String? = null,
        paymentAccountId: String? = null): Observable<OrderReviewModel>

    fun postPlaceOrder(model: PlaceOrderModel): Observable<PlaceOrderResponse>
    /**
     * Yields the raw Retrofit Response with a Void body, so callers must judge the outcome from
     * its status because there is no parsed body.
     */
    fun patchCustomerAgreement(agreement: CustomerAgreementModel): Observable<Response<Void>>
}
