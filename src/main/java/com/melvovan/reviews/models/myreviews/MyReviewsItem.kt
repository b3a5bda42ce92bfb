package com.melvovan.reviews.models.myreviews

import com.fasterxml.jackson.annotation.JsonProperty
import com.melvovan.reviews.models.productreviews.ProductInfo

/**
 * A purchased product with the customer's review of it; productReview is null while not reviewed.
 */
data class MyReviewsItem(

	@JsonProperty("productInfo")
	val productInfo: ProductInfo? = null,

	@JsonProperty("productReview")
	val productReview: ProductReview? = null
)
