/*
 * Holds one product review for Jackson: listed keys bind to the constructor properties, while any
 * other key goes through the any-setter into a private map that the any-getter writes back out, so
 * unknown keys survive a read-write round trip.
 */
package com.melvovan.reviews.models.myreviews

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.melvovan.reviews.models.reviewimages.ImagesItem
import com.mobile.app.business.review.model.ReviewEarning

/**
 * The helpful vote counts default to 0 and every other field defaults to null, so a missing vote
 * key reads as zero rather than absent.
 */
data class ProductReview(

	@JsonProperty("visible")
	val visible: Boolean? = null,

	@JsonProperty("helpfulNo")
	val helpfulNo: Int = 0,

	@JsonProperty("helpfulYes")
	val helpfulYes: Int = 0,

	@JsonProperty("lastModifiedDate")
	val lastModifiedDate: String? = null,

	@JsonProperty("ratingValue")
	val ratingValue: Int? = null,

	@JsonProperty("postedDateLocalized")
	val postedDateLocalized: String? = null,

	@JsonProperty("images")
	val images: List<ImagesItem>? = null,

	@JsonProperty("reviewId")
	val reviewId: String? = null,

	@JsonProperty("reviewText")
	val reviewText: String? = null,

	@JsonProperty("reviewTitle")
	val reviewTitle: String? = null,

	@JsonProperty("rewardsDetails")
	val rewardsDetails: ReviewEarning? = null,

	@JsonProperty("postedDate")
	val postedDate: String? = null,

	@JsonProperty("status")
	val status: Int? = null,

	@JsonProperty("revenue")
	val revenue: Float? = null,

	@JsonProperty("isFrozen")
	val isFrozen: Boolean? = null,

	@JsonProperty("violation")
	val violation : Int? =null,

	@JsonProperty("violationTranslation")
	val violationTranslation : String? =null

){

	/**
	 * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
	 * with an empty map.
	 */
	@JsonIgnore
	private val additionalProperties: HashMap<String, Any?> = hashMapOf()

	@JsonAnyGetter
	fun getAdditionalProperties(): Map<String, Any?> {
		return additionalProperties
	}

	/**
	 * A repeated name overwrites the earlier value.
	 */
	@JsonAnySetter
	fun setAdditionalProperty(name: String, value: Any?) {
		additionalProperties[name] = value
	}
}
