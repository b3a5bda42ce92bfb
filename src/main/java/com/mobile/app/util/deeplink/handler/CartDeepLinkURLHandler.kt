/*
 * Opens the cart screen for a cart deep link, ignoring the URI. The activity class comes from
 * getCartDestination, and navigation_task_root_id names the cart_dest destination.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.R
import com.melvovan.util.getCartDestination
import com.mobile.app.util.deeplink.DeepLinkHandler

class CartDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        return Intent(context, getCartDestination())
            .putExtra("navigation_task_root_id", R.id.cart_dest)
    }

}
