/*
 * Opens BrandsActivity only when the link's second path segment is brandsaz, and returns null
 * otherwise.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.activities.catalog.BrandsActivity
import com.mobile.app.util.deeplink.DeepLinkHandler

class BrandazDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        // Example: /shop/brandsaz has segments [shop, brandsaz] and opens BrandsActivity, while
        // /brandsaz alone has one segment and yields null.
        return if (uri.pathSegments.size > 1 && uri.pathSegments[1] == "brandsaz") {
            Intent(context, BrandsActivity::class.java)
        } else null
    }
}
