/*
 * Builds the result of the weekly top-sellers deep link. It is an intent that opens the product
 * list activity set to the best-seller list type, and it ignores the link's path and query.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mobile.app.business.plp.model.helper.ProductListFragmentFactory
import com.mobile.app.business.plp.view.BaseProductListActivityR
import com.mobile.app.util.deeplink.DeepLinkHandler

class TopSellsWeekDeepLinkURLHandler : DeepLinkHandler() {
    override fun parsePath(context: Context, uri: Uri): Intent {
        val intent = Intent(context, BaseProductListActivityR::class.java)
        intent.putExtra(
            "productListType",
            ProductListFragmentFactory.ProductListType.BestSeller.typeName
        )
        return intent
    }
}
