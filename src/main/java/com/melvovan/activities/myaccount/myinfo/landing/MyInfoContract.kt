/*
 * Pairs a view of text setters with a presenter that, once bound, loads account details and pushes
 * each available value to the view as ready-to-show text.
 */
package com.melvovan.activities.myaccount.myinfo.landing

import com.melvovan.interfaces.BasePresenter

class MyInfoContract {

    interface View {
        fun setCustomerName(name: String)

        fun setEmailAddress(email: String)

        fun setPhoneNumber(phone: String)

        fun setShippingAddress(address: String)

        fun setBillingAddress(address: String)

        fun setRewardsAddress(address: String)

        fun setDefaultPaymentMethod(paymentMethod: String)
    }

    interface Presenter: BasePresenter<View> {
        fun loadInfo()
    }
}
