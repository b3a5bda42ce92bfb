/*
 * Holds home-page image paths and a list of image names, read from a JSON response.
 */
package com.melvovan.api.myaccount.v2.models.homepageimages

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three values default to null, so a missing key gives null rather than an empty list.
 */
data class HomePageImagesResponse(
  @field:JsonProperty("imgsPath")
  val imgsPath: String? = null,
  @field:JsonProperty("imgsPathNew")
  val imgsPathNew: String? = null,
  @field:JsonProperty("imgNameList")
  val imgNameList: List<String>? = null
)
