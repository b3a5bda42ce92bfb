/*
 * Carries one review's earnings, keyed by reviewId and mapped by Jackson, with the reward amounts
 * as Double rather than the Int that ReviewEarning uses.
 */
package com.mobile.app.business.review.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ReviewEarningModel(@field:JsonProperty("reviewId")
                              val reviewId: String?,
                              @field:JsonProperty("approvedRewarded")
                              val approvedRewarded: Double = 0.0,
                              @field:JsonProperty("upvotedCount")
                              val upvotedCount: Int = 0,
                              @field:JsonProperty("upvotedRewardPerUnit")
                              val upvotedRewardPerUnit: Double = 0.0,
                              @field:JsonProperty("totalRewarded")
                              val totalRewarded: Double = 0.0,
                              @field:JsonProperty("notRewardedReasonLocalized")
                              val notRewardedReasonLocalized: String?,
                              @field:JsonProperty("status")
                              val status: Int?
)
