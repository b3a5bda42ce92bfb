/*
 * Implements IOrderReviewService by passing each call straight through to the order review API,
 * which it fetches again from ApiService's getOrderReviewApi() on every call. No value is
 * transformed, cached or checked before the request, so the Observables returned here are exactly
 * those the API produces.
 */
package com.mobile.app.business.checkout.orderreview.model

import com.mobile.app.business.checkout.orderreview.model.orderreview.CustomerAgreementModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.PlaceOrderModel
import com.mobile.app.business.checkout.orderreview.model.placeorder.PlaceOrderResponse
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable

import retrofit2.Response

open class OrderReviewService(val apiService: ApiService) : IOrderReviewService {

    override fun postPlaceOrder(model: PlaceOrderModel): Observable<PlaceOrderResponse> {
        return apiService.getOrderReviewApi().postPlaceOrder(model)
    }

    override fun patchCustomerAgreement(agreement: CustomerAgreementModel): Observable<Response<Void>> {
        return apiService.getOrderReviewApi().patchCustomerAgreement(agreement)
    }

    /**
     * Has no default values of its own; it inherits them from IOrderReviewService, so a caller
     * that omits arguments sends null for them.
     */
    override fun getOrderReview(
        shippingAddressId: String?,
        billingAddressId: String?,
        shippingServiceId: String?,
        boxberryInfoId: String?,
        creditCardId: String?,
        paymentType: String?,
        paymentAccountId: String?
    ): Observable<OrderReviewModel> {
        // All seven arguments are nullable Strings, so swapping two would still compile. Keep this
        // order matched to the API method's parameter list.
        return apiService.getOrderReviewApi().getOrderReview(
            shippingAddressId,
            billingAddressId,
            shippingServiceId,
            boxberryInfoId,
            creditCardId,
            paymentType,
            paymentAccountId
        )
    }
}
