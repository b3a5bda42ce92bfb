/*
 * Opens a deals product list whose deals type is taken from the link's path.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper
import com.mobile.app.util.deeplink.DeepLinkHandler

class DealsDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        // An empty path yields null. Otherwise only the first segment is used, so /specials/x
        // gives the type "specials" and x is ignored.
        return if (uri.pathSegments.size > 0) {
            val path: String = uri.pathSegments[0]
            BaseProductListActivityRHelper.getDealsIntent(context, path, null)
        } else null
    }
}
