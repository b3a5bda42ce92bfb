/*
 * Implements PaymentType for a saved payment account by delegating each call to the given
 * OrderReviewFragment. Type and id are read from its mPaymentAccountsModel. View updates and order
 * placement call the fragment's account-specific methods.
 */
package com.mobile.app.business.checkout.orderreview.view

class AccountsPay(val fragment: OrderReviewFragment) : PaymentType {
    override fun getPaymentType(): String? {
        // Returns null when the fragment has no mPaymentAccountsModel set, and so does
        // getPaymentAccountId.
        return fragment.mPaymentAccountsModel?.paymentType
    }

    override fun getPaymentAccountId(): String? {
        return fragment.mPaymentAccountsModel?.paymentAccountId

    }

    override fun updatePaymentMethodView() {
        fragment.updatePaymentMethodWithPaymentAccount(fragment.mPaymentAccountsModel)
    }

    override fun placeOrderByPaymentType() {
        fragment.placeOrderWithPaymentAccount()
    }
}
