/*
 * Bundles deals banner data: shared banners, untyped description, display name, optional promo
 * banner, and share URL.
 */
package com.mobile.app.business.plp.model.banner.deals

import com.mobile.app.business.plp.model.banner.Banners

data class PLDealsBanner(
    val banners: Banners? = null,
    val description: Any? = null,
    val displayName: String? = null,
    val promoBanner: PromoBanner? = null,
    val shareUrl: String? = null
)
