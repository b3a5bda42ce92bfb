/*
 * Entry nested in Category.list with Category's name and link fields, but no color, image or
 * children.
 */
package com.mobile.app.business.explore.model.data

data class SecondCategory(
        val displayName: String? = null,
        val id: Int? = null,
        val pathName: String? = null,
        val url: String? = null,
        val urlName: String? = null
)
