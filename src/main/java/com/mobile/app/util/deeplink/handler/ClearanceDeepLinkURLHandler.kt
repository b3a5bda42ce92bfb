/*
 * Opens the deals product list for a clearance deep link.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper
import com.mobile.app.util.deeplink.DeepLinkHandler

class ClearanceDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        // The deals type is fixed to "specials" for any URI, and null is passed as the third
        // argument.
        return BaseProductListActivityRHelper.getDealsIntent(context, "specials", null)
    }
}
