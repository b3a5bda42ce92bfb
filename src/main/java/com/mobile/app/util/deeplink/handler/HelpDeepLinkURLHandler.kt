/*
 * Opens the contact page in WebView2Activity for a help deep link and ignores the URI. The page
 * address comes from Paths.getContactWebviewUrl, and the screen title comes from the
 * customer_service string.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.R
import com.melvovan.activities.webview.WebView2Activity
import com.melvovan.classes.Paths
import com.mobile.app.util.deeplink.DeepLinkHandler

class HelpDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        val intent = Intent(context, WebView2Activity::class.java)
        intent.putExtra("url", Paths.getContactWebviewUrl())
        intent.putExtra("title", context.getString(R.string.customer_service))
        return intent
    }
}
