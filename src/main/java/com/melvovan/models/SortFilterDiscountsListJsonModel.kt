/*
 * Holds one discount filter choice: its display name, value and count.
 */
package com.melvovan.models

data class SortFilterDiscountsListJsonModel (
    var displayName: String? = null,
    var value: String? = null,
    var count: Int? = null
)
