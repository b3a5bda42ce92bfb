package com.melvovan.api.catalog.v2.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Answer of the legacy trending call ("ctg/gt"); the app reads nothing from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TrendingModel
