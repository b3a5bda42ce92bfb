/*
 * Turns a category-style product list link into an intent chosen by its number of path segments.
 * One segment is either a deals type or a category. Two segments open the second one as a
 * category, and three open a brand within a category. Any other count, or a null segment list,
 * yields null. Every intent comes from BaseProductListActivityRHelper.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.classes.Constants
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper
import com.mobile.app.util.deeplink.DeepLinkHandler

class PLPCDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        val pathSegmentsSize = uri.pathSegments?.size
        return when {
            pathSegmentsSize == 3 -> handleThreePathSegment(context, uri)
            pathSegmentsSize == 2 -> handleTwoPathSegment(context, uri)
            pathSegmentsSize == 1 -> handleOnePathSegment(context, uri)
            else -> null
        }
    }

    //[category_path|deals_type]
    fun handleOnePathSegment(context: Context, uri: Uri): Intent? {
        val path = uri.pathSegments[0]
        // The segment is compared exactly against each CatalogV3DealsType name. A match opens
        // deals, and any other value is treated as a category path under the CATEGORY url name.
        val isDealsType = Constants.CatalogV3DealsType.values().any { it.getName() == path }
        return if (isDealsType) {
            BaseProductListActivityRHelper.getDealsIntent(context, path, null)
        } else {
            BaseProductListActivityRHelper.getCategoryIntent(context, path, Constants.CatalogV3Path.CATEGORY.urlName)
        }
    }

    //[category_path][subcategory_path]
    fun handleTwoPathSegment(context: Context, uri: Uri): Intent? {
        // The first segment is not used. For example, /vitamins/multivitamins opens the category
        // "multivitamins".
        return BaseProductListActivityRHelper.getCategoryIntent(context, uri.pathSegments[1], Constants.CatalogV3Path.CATEGORY.urlName)
    }

    //[category_path][subcategory_path][brandname]
    fun handleThreePathSegment(context: Context, uri: Uri): Intent? {
        // The first segment is skipped again here, so /a/b/c gives category b and brand c.
        val categoryPath = uri.pathSegments[1]
        val brandName = uri.pathSegments[2]
        return BaseProductListActivityRHelper.getBrandIntent(context, categoryPath, brandName)
    }
}
