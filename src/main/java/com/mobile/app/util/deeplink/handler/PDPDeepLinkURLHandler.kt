/*
 * Opens the product detail screen for a product link and passes the product id as the pid extra.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.catalog.ProductDetailActivity
import com.mobile.app.util.deeplink.DeepLinkHandler

class PDPDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        // The path needs exactly three segments, and the third is the product id. For example,
        // /a/b/123 gives pid 123, while two or four segments, or no segment list, yield null.
        return if (uri.pathSegments?.size == 3) {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra("pid", uri.pathSegments[2])
            intent
        } else null
    }
}
