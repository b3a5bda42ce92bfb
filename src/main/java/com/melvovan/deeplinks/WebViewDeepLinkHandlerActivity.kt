/*
 * Opens the in-app web view screen for a web deep link, with no extras or URI added here, and uses
 * the account destination as navigation root.
 */
package com.melvovan.deeplinks

import android.content.Intent
import com.melvovan.R
import com.melvovan.activities.webview.WebView2Activity

class WebViewDeepLinkHandlerActivity: BaseDeepLinkHandlerActivity() {
    override fun getDeepLinkDestinationIntent(): Intent? {
        return Intent(this, WebView2Activity::class.java)
    }

    override fun getNavigationTaskRootId(): Int = R.id.myaccount_dest
}
