/*
 * One sort choice with its label and numeric sort value, plus a mutable chosen flag.
 */
package com.melvovan.models

data class SortOption(val name: String, val sortValue: Int, var chosen: Boolean)
