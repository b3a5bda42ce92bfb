/*
 * Describes one home-page icon as a JSON request body, holding its image name, size, in and out
 * positions, title and type.
 */
package com.melvovan.api.myaccount.v2.models.homepageimages

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each field annotation pins the JSON key to the property's exact name, and every value is
 * nullable and starts as null.
 */
data class HomePageIconRequest(
  @field:JsonProperty("imgName")
  var imgName: String? = null,
  @field:JsonProperty("catID")
  var catID: Int? = null,
  @field:JsonProperty("size")
  var size: Int? = null,
  @field:JsonProperty("inPos")
  var inPos: Int? = null,
  @field:JsonProperty("outPos")
  var outPos: Int? = null,
  @field:JsonProperty("title")
  var title: String? = null,
  @field:JsonProperty("type")
  var type: Int? = null,
  @field:JsonProperty("ssID")
  var ssID: Int? = null
)
