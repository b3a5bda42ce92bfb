/*
 * Describes one store entry, where every field, including id and primaryImageIndex, is a nullable
 * string.
 */
package com.mobile.app.model

data class Store(
    val brand: String?,
    val description: String?,
    val displayName: String?,
    val imageUrl: String?,
    val partNumber: String?,
    val primaryImageIndex: String?,
    val url: String?,
    val urlName: String?,
    val id: String?
)
