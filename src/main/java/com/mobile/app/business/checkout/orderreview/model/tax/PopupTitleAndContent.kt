/*
 * Pairs a nullable popup title with nullable content text as one value.
 */
package com.mobile.app.business.checkout.orderreview.model.tax

data class PopupTitleAndContent(
        val title: String?,
        val content: String?
)
