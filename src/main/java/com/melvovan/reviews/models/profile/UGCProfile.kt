/*
 * Holds one user's profile as an immutable value, nesting badge, image, translation and
 * contribution-count objects, with equality and copy coming from the data class.
 */
package com.melvovan.reviews.models.profile

/**
 * Every property is nullable and defaults to null, so any subset of fields may be supplied.
 */
data class UGCProfile(
    val badge: Badge? = null,
    val dateRegistered: String? = null,
    val dateRegisteredLocalized: String? = null,
    val displayname: String? = null,
    val image: Image? = null,
    val isLegacyImage: Boolean? = null,
    val isLegacyUsername: Boolean? = null,
    val pageDescription: String? = null,
    val pageTitle: String? = null,
    val pageViews: Int? = null,
    val rank: Int? = null,
    val rewardsCode: String? = null,
    val showRank: Boolean? = null,
    val showRewardsCode: Boolean? = null,
    val translations: List<TranslationX?>? = null,
    val ugcSummary: UgcSummary? = null,
    val username: String? = null
)
