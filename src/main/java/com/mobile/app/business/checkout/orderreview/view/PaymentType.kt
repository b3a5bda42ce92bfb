package com.mobile.app.business.checkout.orderreview.view

/**
 * Interface for ui action.
 * These actions should be implemented for specific payment method.
 */
interface PaymentType {
    /**
     * Each payment option supplies its own type, account id, view update and order placement.
     */
    fun getPaymentType(): String?
    fun getPaymentAccountId(): String?
    fun updatePaymentMethodView()
    fun placeOrderByPaymentType()
}
