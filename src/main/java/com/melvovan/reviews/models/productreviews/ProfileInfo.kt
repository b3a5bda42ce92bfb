/*
 * Holds a profile's page text, rank, social links and image settings as JSON maps them, with
 * nested image, flagged-property and badge objects.
 */
package com.melvovan.reviews.models.productreviews

import com.fasterxml.jackson.annotation.JsonProperty
import com.melvovan.reviews.models.profile.Badge

data class ProfileInfo (
  @field:JsonProperty("showRank")
  val showRank: Boolean? = null,
  @field:JsonProperty("pageTitle")
  val pageTitle: String? = null,
  @field:JsonProperty("twitterUrl")
  val twitterUrl: String? = null,
  @field:JsonProperty("livejournalUrl")
  val livejournalUrl: String? = null,
  @field:JsonProperty("personalImage")
  val personalImage: String? = null,
  @field:JsonProperty("facebookUrl")
  val facebookUrl: String? = null,
  @field:JsonProperty("youtubeUrl")
  val youtubeUrl: String? = null,
  @field:JsonProperty("rank")
  val rank: Int? = null,
  @field:JsonProperty("pageDescription")
  val pageDescription: String? = null,
  @field:JsonProperty("bloggerUrl")
  val bloggerUrl: String? = null,
  @field:JsonProperty("isLegacyUsername")
  val isLegacyUsername: Boolean? = null,
  @field:JsonProperty("image")
  val image: Image? = null,
  @field:JsonProperty("showDisplayname")
  val showDisplayname: Boolean? = null,
  @field:JsonProperty("pinterestUrl")
  val pinterestUrl: String? = null,
  @field:JsonProperty("wordPressUrl")
  val wordPressUrl: String? = null,
  @field:JsonProperty("linkedInUrl")
  val linkedInUrl: String? = null,
  @field:JsonProperty("youkuUrl")
  val youkuUrl: String? = null,
  @field:JsonProperty("lastModifiedDate")
  val lastModifiedDate: String? = null,
  @field:JsonProperty("maxImageUsed")
  val maxImageUsed: Int? = null,
  @field:JsonProperty("gPlusUrl")
  val gPlusUrl: String? = null,
  @field:JsonProperty("isLegacyImage")
  val isLegacyImage: Boolean? = null,
  @field:JsonProperty("displayname")
  val displayname: String? = null,
  @field:JsonProperty("flaggedProperies")
  val flaggedProperies: FlaggedProperies? = null,
  @field:JsonProperty("instagramUrl")
  val instagramUrl: String? = null,
  @field:JsonProperty("username")
  val username: String? = null,
  @field:JsonProperty("badge")
  val badge: Badge? = null
)
