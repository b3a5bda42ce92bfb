/*
 * Sends an add-to-cart deep link to CreateBasket2Activity, marking the intent with
 * is_from_deeplink and passing the whole URI as its data.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.activities.cart.CreateBasket2Activity
import com.mobile.app.util.deeplink.DeepLinkHandler

class AddToCartDeepLinkURLHandler : DeepLinkHandler() {

    override fun parsePath(context: Context, uri: Uri): Intent? {
        // The URI is not checked here, so an intent is returned for every path and query.
        val intent: Intent = Intent(context,CreateBasket2Activity::class.java)
            .putExtra("is_from_deeplink", true)
            .setData(uri)

        return intent
    }

}
