/*
 * Loads the account profile through the interactor and copies each present field into the bound
 * view. The view is held only between bind and unbind, so a profile arriving after unbind is
 * dropped. A null field skips its setter and leaves whatever the view already shows.
 */
package com.melvovan.activities.myaccount.myinfo.landing.presenter

import com.melvovan.activities.myaccount.myinfo.landing.MyInfoContract
import com.melvovan.activities.myaccount.profile.view.MyAccountContract
import com.melvovan.models.ProfileModel

class MyInfoPresenter(private var interactor: MyAccountContract.Interactor) : MyInfoContract.Presenter {


    private var view: MyInfoContract.View? = null

    override fun bind(view: MyInfoContract.View) {
        this.view = view
    }

    override fun unbind() {
        view = null
    }

    override fun loadInfo() {
        interactor.getAccountInfo(onProfileReceived)
    }

    private val onProfileReceived = object: MyAccountContract.Callback {
        override fun handleGetAccountInfo(profileModel: ProfileModel) {
            view?.let { view ->
                profileModel.prf?.let {
                    // Inside this block it is custInfo; once the block closes, it again refers to
                    // prf for the address and card lookups below.
                    it.custInfo?.let {
                        it.fullName?.let(view::setCustomerName)
                        it.phoneNumber?.let(view::setPhoneNumber)
                        it.email?.let(view::setEmailAddress)
                    }
                    it.defaultShipAddr?.let {
                        view.setShippingAddress(it.toDisplayString())
                    }
                    it.defaultBillAddr?.let {
                        view.setBillingAddress(it.toDisplayString())
                    }
                    it.defaultRewardsAddr?.let {
                        view.setRewardsAddress(it.toDisplayString())
                    }
                    it.defaultCC?.apply {
                        // Payment text is set only when both card type and number exist; for
                        // example, type Visa and number 1234 give Visa ***1234.
                        cardType?.let { cardType ->
                            cardNb?.let { cardNumber ->
                                val displayString = "$cardType ***$cardNumber"
                                view.setDefaultPaymentMethod(displayString)
                            }
                        }
                    }
                }
            }
        }
    }


}
