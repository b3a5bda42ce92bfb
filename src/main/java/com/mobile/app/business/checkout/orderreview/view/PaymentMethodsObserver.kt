package com.mobile.app.business.checkout.orderreview.view

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.melvovan.classes.PreferenceManager
import com.mobile.app.business.checkout.paymentmethod.model.PaymentMethodModel
import com.mobile.app.business.shippingaddress.base.BaseObserver

/**
 * Observer for order review payment methods.
 * Callback when payment method view model get the data back from BE.
 */
@Suppress("ClassName", "PrivatePropertyName")
class PaymentMethodsObserver(private val activity: FragmentActivity,
                                     context: Context,
                                     private val fragment: OrderReviewFragment) : BaseObserver<List<PaymentMethodModel>, Any?>(context) {

    /**
     * Callback method to get data from view model, and store it in [PreferenceManager].
     * And update credit card logo view.
     * @see BaseObserver.onSuccess
     */
    override fun onSuccess(data: List<PaymentMethodModel>?) {
        if (fragment.isAdded) {
            // A null list leaves the stored payment methods unchanged. The list is stored before
            // the logo and payment view are refreshed.
            if (data != null) {
                fragment.preferenceManager.setPaymentMethods(data)
                fragment.updateCreditCardLogo(fragment.creditCardInfo)
                fragment.updatePaymentMethodView()
            }
        }
    }
}
