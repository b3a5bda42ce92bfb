/*
 * Declares the view, presenter, interactor and callback roles for the account profile screen.
 * Interactor.getAccountInfo answers asynchronously through Callback.handleGetAccountInfo, and only
 * when a profile is available. The View receives plain strings to display.
 */
package com.melvovan.activities.myaccount.profile.view

import com.melvovan.interfaces.BasePresenter
import com.melvovan.models.ProfileModel

interface MyAccountContract {

    interface View {
        fun setEmail(email: String)
        fun displayAccountSuspendedInstructions()
        fun enableNavigation()
        fun setLoyaltyCardInfo(availablePoints: String, pendingPoints: String, conversionText: String, learnMoreText: List<String> )
        fun setRewardsCardInfo(availablePoints: String, pendingPoints: String)
    }

    interface Presenter : BasePresenter<View> {
        fun loadInfo()
    }

    interface Interactor {
        fun getAccountInfo(callback: Callback)
    }

    interface Callback {
        fun handleGetAccountInfo(profileModel: ProfileModel)
    }
}
