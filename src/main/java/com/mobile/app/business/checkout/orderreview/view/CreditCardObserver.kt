package com.mobile.app.business.checkout.orderreview.view

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.shippingaddress.base.BaseObserver

/**
 * Observer for get selected credit card.
 * Callback method to get data from view model and update credit card view.
 */
@Suppress("ClassName", "PrivatePropertyName")
class CreditCardObserver(private val activity: FragmentActivity,
                                 context: Context,
                                 private val fragment: OrderReviewFragment) : BaseObserver<CreditCardsItem, String>(context) {

    /**
     * Callback method to get data from view model.
     */
    override fun onSuccess(data: CreditCardsItem?) {
        // The card is stored even when it is null. The payment type switches to CreditCardPay
        // before the view refresh, so the view reflects the card.
        if (fragment.isAdded) {
            fragment.creditCardInfo = data
            fragment.paymentType = CreditCardPay(fragment)
            fragment.updatePaymentMethodView()
        }
    }
}
