/*
 * Holds a review's reward figures; every field is nullable and defaults to null, so any of them
 * may be absent.
 */
package com.mobile.app.business.review.model

data class ReviewEarning(
        val approvedRewarded: Int? = null,
        val notRewardedReasonLocalized: String? = null,
        val upvotedCount: Int? = null,
        val upvotedRewardPerUnit: Int? = null,
        val totalRewarded: Int? = null,
        val status: Int? = null
)
