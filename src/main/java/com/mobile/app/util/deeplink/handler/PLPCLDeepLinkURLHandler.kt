/*
 * Opens a collections product list built from the first two path segments of the link.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper
import com.mobile.app.util.deeplink.DeepLinkHandler

class PLPCLDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        // Segments after the second are ignored, so /x/y/z passes x and y. A path with only one
        // segment yields null.
        return if (uri.pathSegments.size >= 2) {
            BaseProductListActivityRHelper.getCollectionsIntent(context, uri.pathSegments[0], uri.pathSegments[1])
        } else {
            null
        }
    }
}
