/*
 * Groups BannerInfo entries with a bannerType code, promoCode and timeLeft value; all optional.
 */
package com.mobile.app.business.plp.model.banner

data class Banners(
    val bannerType: Int? = null,
    val list: List<BannerInfo>? = null,
    val promoCode: String? = null,
    val timeLeft: Int? = null
)
