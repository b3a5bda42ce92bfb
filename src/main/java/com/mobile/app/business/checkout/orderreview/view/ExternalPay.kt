/*
 * Implements PaymentType for the external payment model held by OrderReviewFragment. The type is
 * the model's code. Placing an order starts the fragment's external payment process with that
 * model, and the account id is always null.
 */
package com.mobile.app.business.checkout.orderreview.view

class ExternalPay(val fragment: OrderReviewFragment) : PaymentType{
    override fun getPaymentType(): String? {
        return fragment.mOrderExternalPaymentModel?.code
    }

    override fun updatePaymentMethodView() {
        fragment.updatePaymentMethodExternalPayment(fragment.mOrderExternalPaymentModel)
    }

    override fun placeOrderByPaymentType() {
        fragment.startExternalPaymentProcess(fragment.mOrderExternalPaymentModel)
    }

    override fun getPaymentAccountId(): String? {
        return null
    }

}
