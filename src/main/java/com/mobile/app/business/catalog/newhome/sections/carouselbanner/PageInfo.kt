package com.mobile.app.business.catalog.newhome.sections.carouselbanner

/**
 * Page descriptor carried by a banner: a data string, page name and numeric page type.
 */
data class PageInfo(
        val data: String? = null,
        val pageName: String? = null,
        val pageType: Int? = null
)
