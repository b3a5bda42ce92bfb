/*
 * Describes one category entry: id, count, display name and link, all nullable.
 */
package com.mobile.app.business.plp.model.banner.aggregate

data class AllCategory(
    val categoryId: Int? = null,
    val count: Int? = null,
    val displayName: String? = null,
    val url: String? = null
)
