/*
 * Holds a user's answer, helpful, image and review counts, each of which may be null.
 */
package com.melvovan.reviews.models.profile

data class UgcSummary(
    val answerCount: Int? = null,
    val helpfulCount: Int? = null,
    val imageCount: Int? = null,
    val reviewCount: Int? = null
)
