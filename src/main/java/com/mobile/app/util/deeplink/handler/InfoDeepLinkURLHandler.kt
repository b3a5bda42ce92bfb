/*
 * Shows an information page in WebView2Activity by adding the link's own path to the mobile web
 * base URL.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.R
import com.melvovan.activities.webview.WebView2Activity
import com.melvovan.classes.Paths
import com.mobile.app.util.deeplink.DeepLinkHandler

class InfoDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        val intent = Intent(context, WebView2Activity::class.java)
        // The path is added as it stands, so /info/shipping gives base + "/info/shipping". A null
        // path would be added as the text "null".
        intent.putExtra("url", Paths.getMobileWebUrl() + uri.path)
        intent.putExtra("title", context.getString(R.string.information))
        return intent
    }
}
