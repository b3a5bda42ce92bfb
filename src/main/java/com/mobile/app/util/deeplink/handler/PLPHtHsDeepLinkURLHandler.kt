/*
 * Opens a product list for a two-part link. The first segment picks a CatalogV3Path by its
 * shareName, and the second segment is the category path. parsePath only delegates to
 * handleTwoPathSegment.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.classes.Constants
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper
import com.mobile.app.util.deeplink.DeepLinkHandler

class PLPHtHsDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        return handleTwoPathSegment(context, uri)
    }

    //[category_path][subcategory_path]
    fun handleTwoPathSegment(context: Context, uri: Uri): Intent? {
        // Fewer than two segments, or a null segment list, yields null, and any extra segments are
        // ignored.
        return if (uri.pathSegments != null && uri.pathSegments.size >= 2) {
            val path = uri.pathSegments[0]
            val categoryPath = uri.pathSegments[1]
            // The first segment must equal some CatalogV3Path shareName exactly. The urlName of
            // that entry is then passed on, and if nothing matches, intent stays null.
            val pathEnum = Constants.CatalogV3Path.values().firstOrNull { it.shareName == path }
            var intent: Intent? = null
            if (pathEnum != null) {
                intent = BaseProductListActivityRHelper.getCategoryIntent(context, categoryPath, pathEnum.urlName)
            }
            intent
        } else {
            null
        }
    }
}
