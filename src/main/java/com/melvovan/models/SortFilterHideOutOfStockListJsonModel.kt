/*
 * Holds one hide-out-of-stock filter choice: its display name, value and count.
 */
package com.melvovan.models

data class SortFilterHideOutOfStockListJsonModel (
    var displayName: String? = null,
    var value: String? = null,
    var count: Int? = null
)
