/*
 * Holds category text and two store lists; with no defaults, callers must pass every field, even
 * if it is null.
 */
package com.mobile.app.model

data class LandingCategories(
    val allStores: List<Store>?,
    val description: String?,
    val displayName: String?,
    val stores: List<Store>?
)
