/*
 * Opens the rewards program page in WebView2Activity for a rewards deep link, ignoring the URI.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.R
import com.melvovan.activities.webview.WebView2Activity
import com.melvovan.classes.Paths
import com.mobile.app.util.deeplink.DeepLinkHandler

class RewardsDeepLinkURLHandler  : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        val intent = Intent(context,WebView2Activity::class.java)
        // The address is the mobile web base plus the fixed /info/rewards-program path. The title
        // reuses the general information string, as the info handler does.
        intent.putExtra(
            "url", Paths.getMobileWebUrl() +
                "/info/rewards-program"
        )
        intent.putExtra(
            "title",
            context.getString(R.string.information)
        )
        return intent
    }
}
