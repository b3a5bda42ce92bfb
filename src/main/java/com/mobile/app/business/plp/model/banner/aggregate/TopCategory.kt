/*
 * Category entry with AllCategory's fields plus brandCode, partNumber and primaryImageIndex, which
 * is a String.
 */
package com.mobile.app.business.plp.model.banner.aggregate

data class TopCategory(
    val brandCode: String? = null,
    val categoryId: Int? = null,
    val count: Int? = null,
    val displayName: String? = null,
    val partNumber: String? = null,
    val primaryImageIndex: String? = null,
    val url: String? = null
)
