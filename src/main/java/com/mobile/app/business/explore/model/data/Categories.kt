/*
 * Titled list of categories; either field is null when absent.
 */
package com.mobile.app.business.explore.model.data

data class Categories(
        val list: List<Category>? = null,
        val title: String? = null
)
