package com.melvovan.models

/**
 * The shipping-saver filter entry of a product list. Every field defaults to null, which also
 * gives a no-argument constructor.
 */
data class SortFilterShippingSaverJsonModel (
    var displayName: String? = null,
    var value: String? = null,
    var count: Int? = null
)
