/*
 * State for the recommendation section; it defaults to visible and showing its skeleton, and it
 * holds no products until a list is supplied.
 */
package com.mobile.app.business.catalog.newhome.sections.recommendation

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface

data class RecommendationViewState(
  val isVisible: Boolean = true,
  val showSkeleton: Boolean = true,
  val recommendationsList: MutableList<NewHomeProductInterface>? = null
)
