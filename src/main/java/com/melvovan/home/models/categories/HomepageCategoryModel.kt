/*
 * Value holder of three nullable strings, with data-class equality, copy and toString.
 */
package com.melvovan.home.models.categories

data class HomepageCategoryModel(
    val name: String?,
    val imageUrl: String?,
    val urlName: String?
)
