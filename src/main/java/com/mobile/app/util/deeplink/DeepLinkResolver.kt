/*
 * Picks the handler for a raw link. The link is trimmed and lowercased, then checked for an http
 * or https scheme on an allowed host. Its first path segment is matched against the DeepLinkType
 * paths, and the mapped handler then parses the original link. Every failure along the way ends as
 * null rather than an exception: a bad host, an unknown segment or a type with no handler. Host
 * rejections and parse exceptions are also logged as non-fatal.
 * PromoRewardsUtil.initializeDeepLink is called twice per resolved link, first on the lowercased
 * URI here and then on the original one inside handle.
 */
package com.mobile.app.util.deeplink

import android.content.Context
import android.net.Uri
import com.melvovan.exception.DeeplinkNonFatalException
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.PromoRewardsUtil
import com.mobile.app.util.deeplink.DeepLinkType.*
import com.mobile.app.util.deeplink.handler.AddToCartDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.BrandOfWeekDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.BrandazDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.CartDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.ClearanceDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.DealsDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.HelpDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.HomeDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.InfoDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.OrderHistoryDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.PDPDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.PLPCDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.PLPCLDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.PLPHtHsDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.ReviewDetailDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.RewardsDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.ScanDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.SearchDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.TopSellsWeekDeepLinkURLHandler
import com.mobile.app.util.deeplink.handler.VoiceSearchDeepLinkURLHandler
import java.util.Locale

class DeepLinkResolver {
    companion object {
        /**
         * Several types share a handler class, but each entry gets its own instance. SignIn,
         * ExternalLink, None, MyAccount, ModifyOrder, Shipping, Ugc and RcodePcode have no entry,
         * so links for them resolve to null.
         */
        private val map = mapOf(
            Home to HomeDeepLinkURLHandler(),
            Product to PDPDeepLinkURLHandler(),
            Category to PLPCDeepLinkURLHandler(),
            Search to SearchDeepLinkURLHandler(),
            VoiceSearch to VoiceSearchDeepLinkURLHandler(),
            Scan to ScanDeepLinkURLHandler(),
            Clearance to ClearanceDeepLinkURLHandler(),
            Special to DealsDeepLinkURLHandler(),
            Trials to DealsDeepLinkURLHandler(),
            New to DealsDeepLinkURLHandler(),
            Cart to CartDeepLinkURLHandler(),
            OrderHistory to OrderHistoryDeepLinkURLHandler(),
            BrandsOfTheWeek to BrandOfWeekDeepLinkURLHandler(),
            BestSellers to TopSellsWeekDeepLinkURLHandler(),
            Reviews to ReviewDetailDeepLinkURLHandler(),
            Catalog to BrandazDeepLinkURLHandler(),
            ShareCart to AddToCartDeepLinkURLHandler(),
            Info to InfoDeepLinkURLHandler(),
            Rewards to RewardsDeepLinkURLHandler(),
            Help to HelpDeepLinkURLHandler(),
            Ht to PLPHtHsDeepLinkURLHandler(),
            Hs to PLPHtHsDeepLinkURLHandler(),
            Constructedlink to PLPCLDeepLinkURLHandler()
        )

        fun resolveUrl(
            context: Context?, rawUrl: String?
        ): IntentWrapper? {
            // Rejects a missing context, and null, empty or whitespace-only URLs, before any
            // parsing happens.
            if (context == null || rawUrl.isNullOrBlank()) {
                return null
            }
            val linkType = parseLinkType(rawUrl.trim().lowercase(Locale.ENGLISH))?.lowercase(Locale.ENGLISH)
            val type = DeepLinkType.values().find {
                it.path == linkType
            }
            // The handler receives rawUrl untrimmed and in its original case, so ids and query
            // values keep their case.
            return type?.let {
                map[it]?.handle(context, rawUrl)
            }
        }

        private fun parseLinkType(link: String?): String? {
            if (link == null) {
                return null
            }
            return try {
                val uri = Uri.parse(link)
                val isValid = uri.validateHost()
                if (isValid) {
                    PromoRewardsUtil().initializeDeepLink(uri)
                    if (uri.pathSegments.size > 0) uri.pathSegments[0] else null
                } else {
                    AnalyticsUtil.getInstance()
                        .logException(
                            DeeplinkNonFatalException("illegal deep link: $link")
                        )
                    null
                }
            } catch (e: Exception) {
                AnalyticsUtil.getInstance()
                    .logException(DeeplinkNonFatalException("illegal deep link: $link, exceptions：$e"))
                null
            }
        }

        /**
         * Requires both a scheme and a host. A host passes if it equals an allowed domain or ends
         * with a dot followed by one. So m.shop.example passes, but notshop.example fails because
         * the dot is required.
         */
        private fun Uri.validateHost(): Boolean {
            val validDomains =
                setOf("shop.example", "shoptest.example", "shoppreprod.example")
            val validProtocols = setOf("http", "https")

            val host = this.host?.trim()?.lowercase(Locale.ENGLISH)
            val scheme = this.scheme?.trim()?.lowercase(Locale.ENGLISH)
            // the host must be a listed domain or one of its subdomains
            return (host != null && scheme != null) && (validDomains.any {
                host == it || host.endsWith(".$it")
            }) && (validProtocols.contains(scheme))
        }
    }
}
