/*
 * Sends an order-list deep link to the order history screen through that activity's own newIntent
 * factory, rooted at the account destination, with isSecure answering true.
 */
package com.melvovan.deeplinks

import android.content.Intent
import com.melvovan.R
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryActivityKT

class OrderListDeepLinkHandlerActivity: BaseDeepLinkHandlerActivity() {
    override fun getDeepLinkDestinationIntent(): Intent? {
        return OrderHistoryActivityKT.newIntent(this)
    }

    override fun getNavigationTaskRootId(): Int = R.id.myaccount_dest

    override fun isSecure(): Boolean {
        return true
    }
}
