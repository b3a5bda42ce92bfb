/*
 * Implements PaymentType for a credit card by delegating to OrderReviewFragment. The type is
 * creditCardInfo's cardType, and no payment account id is ever returned.
 */
package com.mobile.app.business.checkout.orderreview.view

class CreditCardPay(val fragment: OrderReviewFragment) : PaymentType{
    override fun getPaymentType(): String? {
        return fragment.creditCardInfo?.cardType
    }

    override fun updatePaymentMethodView() {
        fragment.updatePaymentMethodCreditCard(fragment.creditCardInfo)
    }

    override fun placeOrderByPaymentType() {
        fragment.placeOrderCreditCard()
    }

    override fun getPaymentAccountId(): String? {
       return null
    }
}
