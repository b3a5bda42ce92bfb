/*
 * Recursive menu node; each item may hold a nested list of child items.
 */
package com.melvovan.api.catalog.v3.models

data class CatalogMenuItem(
    val displayName: String,
    val menu: List<CatalogMenuItem>?,
    val url: String?
)
