/*
 * Holds badge fields, all nullable and defaulting to null, including a nested Translation.
 */
package com.melvovan.reviews.models.profile

data class Badge(
    val createdAt: String? = null,
    val id: String? = null,
    val name: String? = null,
    val priority: Int? = null,
    val translation: Translation? = null,
    val type: Int? = null
)
