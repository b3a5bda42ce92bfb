package com.mobile.app.business.pdp.model

/**
 * Represents the Frequently Purchased Together product item.
 *
 * ## Data Fields
 * - `Origin`: The product the suggestions relate to
 * - `Products`: List of suggested companion products
 */
data class FrequentlyPurchasedTogether(
    val HistoryUsed: Boolean? = null,
    val Origin: FrequentlyPurchasedTogetherProduct? = FrequentlyPurchasedTogetherProduct(),
    val PrevUsed: Boolean? = null,
    val Products: List<FrequentlyPurchasedTogetherProduct>? = emptyList(),
    val ResponseType: String? = null,
    val ServerName: String? = null,
    val TotalNumberFound: Int? = null,
    val recid: String? = null
)
