/*
 * Opens a search product list using the keyword from the link's kw query parameter.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper
import com.mobile.app.util.deeplink.DeepLinkHandler

class SearchDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        // A missing kw parameter becomes an empty keyword instead of null, so a search intent is
        // still built.
        val searchKeyword = uri.getQueryParameter("kw") ?: ""
        return BaseProductListActivityRHelper.getSearchIntent(context, searchKeyword)
    }
}
