/*
 * Sends a home deep link to ShopActivity with navigation_task_root_id set to home_dest, ignoring
 * the URI.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.R
import com.melvovan.navigation.ShopActivity
import com.mobile.app.util.deeplink.DeepLinkHandler

class HomeDeepLinkURLHandler : DeepLinkHandler() {
    /**
     * The return type is declared non-null because an intent is built on every call.
     */
    override fun parsePath(context: Context, uri: Uri): Intent {
        return Intent(context, ShopActivity::class.java)
            .putExtra("navigation_task_root_id", R.id.home_dest)
    }
}
