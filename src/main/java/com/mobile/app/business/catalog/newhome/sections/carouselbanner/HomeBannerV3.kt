package com.mobile.app.business.catalog.newhome.sections.carouselbanner

/**
 * One carousel banner entry: image URL, page info, time and URL; only imageUrl is mutable.
 */
data class HomeBannerV3(
        var imageUrl: String? = null,
        val pageInfo: PageInfo? = null,
        val time: Int? = null,
        val url: String? = null
)
