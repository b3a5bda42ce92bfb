/*
 * Row with an order icon that opens order history. OrderHistoryActivityKT.newIntent builds the
 * intent, which then goes through LoginUtil.launchSecureActivity with a slide transition.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context

import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.util.LoginUtil
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryActivityKT

class OrderItem(context: Context, val fragment: Fragment) :
    MenuItem(context) {


    override fun onItemClick() {
        // The target activity builds its own intent, so any extras it needs are added there and
        // not in this class.
        var intent = OrderHistoryActivityKT.newIntent(context)
        LoginUtil.launchSecureActivity(
            fragment.activity,
            intent
        )

        fragment.activity?.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_menu_order
    }

    override fun getTitleRes(): Int {
        return R.string.order_history
    }
}
