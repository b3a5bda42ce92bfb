/*
 * Opens ReviewsActivity for a review deep link and hands over the whole URI as the intent data, so
 * no part of it is parsed here.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.reviews.ReviewsActivity
import com.mobile.app.util.deeplink.DeepLinkHandler

class ReviewDetailDeepLinkURLHandler : DeepLinkHandler() {
    override fun parsePath(context: Context, uri: Uri): Intent? {
        val intent = Intent(context, ReviewsActivity::class.java)
        intent.data = uri
        return intent
    }
}
