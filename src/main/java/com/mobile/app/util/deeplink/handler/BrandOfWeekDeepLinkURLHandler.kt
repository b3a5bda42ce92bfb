/*
 * Opens the product list screen set to the BrandsOfTheWeek list type for a brand-of-the-week deep
 * link.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mobile.app.business.plp.model.helper.ProductListFragmentFactory
import com.mobile.app.business.plp.view.BaseProductListActivityR
import com.mobile.app.util.deeplink.DeepLinkHandler

class BrandOfWeekDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        // The URI is never read, so every link this handler gets opens the same list, chosen only
        // by the productListType extra.
        return Intent(context, BaseProductListActivityR::class.java)
            .putExtra(
                "productListType",
                ProductListFragmentFactory.ProductListType.BrandsOfTheWeek.typeName
            )
    }
}
