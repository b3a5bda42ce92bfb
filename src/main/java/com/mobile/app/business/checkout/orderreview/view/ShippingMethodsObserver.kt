package com.mobile.app.business.checkout.orderreview.view

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.mobile.app.business.shippingaddress.base.BaseObserver
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel

/**
 * Observer for order review shipping methods.
 * Callback when shipping method view model get the data back from BE.
 */
@Suppress("ClassName", "PrivatePropertyName")
class ShippingMethodsObserver(private val activity: FragmentActivity,
                                      context: Context,
                                      private val fragment: OrderReviewFragment) : BaseObserver<List<ShippingMethodModel>, Any?>(context) {

    /**
     * Callback method to get data from view model.
     * @see BaseObserver.onSuccess
     */
    override fun onSuccess(data: List<ShippingMethodModel>?) {
        // The list is passed on unchanged, including when it is null.
        if (fragment.isAdded) {
            fragment.getServiceListSuccess(data)
        }
    }

    /**
     * Callback when shipping method view model failed to execute.
     * @see BaseObserver.onError
     */
    override fun onError() {
        // Hides the customs information without checking isAdded and without calling the base
        // onError.
        fragment.hideCustomsInformation()
    }
}
