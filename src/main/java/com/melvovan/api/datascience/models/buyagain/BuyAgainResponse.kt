package com.melvovan.api.datascience.models.buyagain

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Answer of the data-science "buy it again" call; the app reads nothing from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class BuyAgainResponse
