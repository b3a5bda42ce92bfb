package com.melvovan.api.catalog.v2.models.banners

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Answer of the legacy home banner call ("ctg/gbc"); the app reads nothing from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Banners
