/*
 * Data class of five nullable strings, so equality and hashing use all five.
 */
package com.melvovan.home.models.homepagebrands

data class HomepageBrandModel(
    val name: String?,
    val label: String?,
    val description: String?,
    val imageUrl: String?,
    val categoryUrlName: String?
)
