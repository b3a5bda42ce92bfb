package com.melvovan.api.catalog.v2.models.banners

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A banner of a legacy product list answer ("bannerList"); the list is handed to the list screen
 * whole, nothing is read from its items.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UniversalBanner
