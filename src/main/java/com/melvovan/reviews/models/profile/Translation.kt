/*
 * Carries the name, title and description text a Badge refers to; all fields default to null.
 */
package com.melvovan.reviews.models.profile

data class Translation(
    val description: String? = null,
    val name: String? = null,
    val title: String? = null
)
