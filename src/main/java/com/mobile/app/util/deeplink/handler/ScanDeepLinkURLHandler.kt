/*
 * Starts a barcode scan directly instead of returning a screen to open. The prompt's title,
 * message and button texts are set before initiateScan is called.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.IntentIntegrator
import com.mobile.app.util.deeplink.DeepLinkHandler

class ScanDeepLinkURLHandler : DeepLinkHandler() {
    override fun parsePath(context: Context, uri: Uri): Intent? {
        // Any context that is not a BaseActivity does nothing, and the method only returns null.
        if (context is BaseActivity) {
            with(IntentIntegrator(context)) {
                setTitleByID(R.string.barcode_scanner_installation)
                setMessageByID(R.string.barcode_scanner_installation_txt)
                setButtonYesByID(R.string.yes)
                setButtonNoByID(R.string.cancel)
                initiateScan() // `this` refers to the integrator object
            }
        }
        return null
    }

    /**
     * isInterrupted is overridden to return true, and this is the only handler here that does so.
     */
    override fun isInterrupted() = true
}
