/*
 * Models the set of per-service domain strings returned for one region, with one nullable property
 * per service.
 */
package com.melvovan.api.config.models.domains

/**
 * Every property defaults to null, so an entry missing from the response stays null and callers
 * must check each domain before building a URL from it.
 */
data class RegionalDomains (
    val catalogApi: String? = null,
    val catalog: String? = null,
    val checkout: String? = null,
    val secure: String? = null,
    val ugc: String? = null,
    val recommendations: String? = null,
    val suggestions: String? = null,
    val static: String? = null,
    val strApi: String? = null,
    val catApi: String? = null,
    val myAccountApi: String? = null,
    val checkoutApi: String? = null,
    val datascience: String? = null,
    val payment: String? = null,
    val catalogLoveLetter: String? = null,
    val communicationsApi: String? = null,
    val cssApi: String? = null
    )
