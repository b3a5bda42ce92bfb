/*
 * Opens the order history screen for any order-history deep link, using the intent built by
 * OrderHistoryActivityKT.newIntent.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryActivityKT
import com.mobile.app.util.deeplink.DeepLinkHandler

class OrderHistoryDeepLinkURLHandler : DeepLinkHandler() {
    override fun parsePath(context: Context, uri: Uri): Intent {

        return OrderHistoryActivityKT.newIntent(context)
    }

    /**
     * This handler overrides isSecure to return true, and it is the only handler here that does.
     */
    override fun isSecure(): Boolean = true
}
