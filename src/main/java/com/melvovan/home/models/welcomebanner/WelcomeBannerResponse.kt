/*
 * JSON wrapper; a missing welcomeBannerModel key leaves the field null.
 */
package com.melvovan.home.models.welcomebanner

import com.fasterxml.jackson.annotation.JsonProperty

data class WelcomeBannerResponse(
    @field:JsonProperty("welcomeBannerModel")
    val welcomeBannerModel : WelcomeBannerModel? = null
)
