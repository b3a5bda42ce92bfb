package com.melvovan.reviews.models.sortfilter

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One sort or filter option of the my-reviews screen.
 */
data class SortFilterItem(

	@JsonProperty("id")
	val id: Int? = null,

	@JsonProperty("name")
	val name: String? = null
)
