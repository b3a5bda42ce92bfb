/*
 * One top-level category with display and link fields, plus a nullable list of second-level
 * categories beneath it.
 */
package com.mobile.app.business.explore.model.data

data class Category(
        val color: String? = null,
        val displayName: String? = null,
        val id: Int? = null,
        val image: String? = null,
        val list: List<SecondCategory>? = null,
        val pathName: String? = null,
        val url: String? = null,
        val urlName: String? = null
)
