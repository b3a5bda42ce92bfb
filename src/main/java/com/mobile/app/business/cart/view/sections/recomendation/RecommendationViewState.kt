/*
 * View state for the recommendation section: whether it shows and which products.
 */
package com.mobile.app.business.cart.view.sections.recomendation

import com.mobile.app.business.cart.model.CartProductInterface

data class RecommendationViewState(
    val isVisible: Boolean = true,
    val list: List<CartProductInterface>? = null
)
