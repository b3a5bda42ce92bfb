/*
 * Holds one best-selling product record. Every field is nullable and prices are strings, so
 * callers must handle values that are missing.
 */
package com.mobile.app.model

data class BestSellingModel(
    val brandCode: String?,
    val discountedPrice: String?,
    val hidePrice: Boolean?,
    val id: Int?,
    val listPrice: String?,
    val name: String?,
    val partNumber: String?,
    val primaryImageIndex: Int?,
    val productFlags: String?,
    val rating: Int?,
    val ratingCount: Int?,
    val ratingUrl: String?,
    val reviewUrl: String?,
    val url: String?
)
