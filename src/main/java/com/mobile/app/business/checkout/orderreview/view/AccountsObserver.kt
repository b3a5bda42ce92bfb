package com.mobile.app.business.checkout.orderreview.view

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import com.mobile.app.business.shippingaddress.base.BaseObserver

/**
 * Observer for get accounts info from BE.
 * Callback when Account view model get response back from BE.
 */
@Suppress("ClassName", "PrivatePropertyName")
class AccountsObserver(private val activity: FragmentActivity,
                               context: Context,
                               private val fragment: OrderReviewFragment) : BaseObserver<PaymentAccountsModel, String>(context) {

    /**
     * Callback method to get data from view model.
     * @see BaseObserver.onSuccess
     */
    override fun onSuccess(data: PaymentAccountsModel?) {
        // Stores the accounts and switches the payment type to AccountsPay. The order review is
        // then reloaded with that payment type already set.
        if (fragment.isAdded) {
            fragment.mPaymentAccountsModel = data
            fragment.paymentType = AccountsPay(fragment)
            fragment.updatePaymentMethodView()
            fragment.getOrderReview()
        }
    }
}
