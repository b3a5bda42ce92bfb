/*
 * Turns a link string into an Intent for one destination. Subclasses supply parsePath, and handle
 * wraps that call with promo setup, shared query extras and failure logging. It returns the result
 * together with the subclass's secure and interrupted flags.
 */
package com.mobile.app.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.exception.DeeplinkNonFatalException
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.PromoRewardsUtil
import com.mobile.app.util.deeplink.handler.getStringFromProductListRequest

abstract class DeepLinkHandler {
    /**
     * Builds the destination Intent from the parsed URI and may return null.
     */
    abstract fun parsePath(context: Context, uri: Uri): Intent?
    open fun isInterrupted(): Boolean {
        return false
    }

    open fun isSecure(): Boolean {
        return false
    }

    /**
     * Returns null for a null link, or when any step throws; the exception is logged as non-fatal,
     * not rethrown. A null Intent from parsePath still yields a wrapper, and then neither extra is
     * attached.
     */
    fun handle(context: Context, link: String?): IntentWrapper? {
        if (link == null) {
            return null
        }
        var intent: Intent? = null
        try {
            val uri = Uri.parse(link)
            val promoRewardsUtil = PromoRewardsUtil()
            promoRewardsUtil.initializeDeepLink(uri)
            intent = parsePath(context, uri)
            val extra = getStringFromProductListRequest(uri)
            if (extra != null && intent != null) {
                intent.putExtra("deeplink_query", extra)
            }
            val promoId = uri.getQueryParameter("promoId")
            if (promoId != null && intent != null) {
                intent.putExtra("PROMO_ID", promoId)
            }
            return IntentWrapper(intent, isSecure(), isInterrupted())
        } catch (e: Exception) {
            AnalyticsUtil.getInstance()
                .logException(DeeplinkNonFatalException("illegal deep link: $link, exceptions：$e"))
        }
        return null
    }
}
