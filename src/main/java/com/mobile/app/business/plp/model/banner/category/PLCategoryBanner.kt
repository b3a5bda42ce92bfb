/*
 * Groups category banner data: shared banners, nested lists of canonical paths, an untyped
 * discount banner, and a name.
 */
package com.mobile.app.business.plp.model.banner.category

import com.mobile.app.business.plp.model.banner.Banners

data class PLCategoryBanner(
    val banners: Banners? = null,
    val canonicalPaths: List<List<CanonicalPath>>? = null,
    val discountBanner: Any? = null,
    val displayName: String? = null
)
