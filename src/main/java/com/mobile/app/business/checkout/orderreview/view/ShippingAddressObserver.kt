package com.mobile.app.business.checkout.orderreview.view

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.checkout.model.AddressNonFatalException
import com.mobile.app.business.shippingaddress.base.BaseObserver
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.business.shippingaddress.model.ShippingType

/**
 * Observer for Shipping address in order review.
 * Callback method to get the data from view model.
 */
@Suppress("ClassName", "PrivatePropertyName")
class ShippingAddressObserver(private val activity: FragmentActivity,
                                      context: Context,
                                      private val fragment: OrderReviewFragment) : BaseObserver<Address, String>(context) {

    /**
     * Callback method to get the selected shipping address from view model.
     */
    override fun onSuccess(data: Address?) {
        if (fragment.isAdded) {
            val addressType = data?.addressType
            // A missing address, missing type or type other than ShippingType.Shipping refreshes
            // the address view. It is also logged as a non-fatal with the address id, which may be
            // null.
            if (data == null || addressType == null || addressType != ShippingType.Shipping.name) {
                fragment.updateShippingAddressView()
                AnalyticsUtil.getInstance().logException(AddressNonFatalException(data?.addressId))
            }
            // The order review is reloaded whatever the address outcome, and onError does the
            // same.
            fragment.getOrderReview()
        }
    }

    /**
     * Callback when getting the shipping address fails.
     * @see BaseObserver.onError
     */
    override fun onError() {
        // Runs the base error handling first, then does the same refresh and reload as for an
        // invalid address.
        super.onError()
        fragment.updateShippingAddressView()
        fragment.getOrderReview()
    }
}
